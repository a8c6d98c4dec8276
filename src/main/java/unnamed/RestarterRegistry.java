package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestarterRegistry implements ng2 {
    public final LinkedHashSet classNames = new LinkedHashSet<>();

    public RestarterRegistry(x02 registry) {
        // Registered under this key, so the saved-state registry calls a() when saving.
        registry.m("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle a() {
        Bundle bundle = Constants2.bundleOf(new Feature[0]);
        List list = iu.w0(this.classNames);
        // Reuses the list only when it is already an ArrayList, because Bundle needs that type.
        bundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
        return bundle;
    }
}
