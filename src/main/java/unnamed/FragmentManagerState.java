package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class FragmentManagerState {
    public final ArrayDeque<StringIntPair> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    public static final class FragmentStore {
        public final HashMap<String, Fragment> active = new HashMap<>();

        public Fragment findFragmentByWho(String who) {
            return active.get(who);
        }
    }
}
