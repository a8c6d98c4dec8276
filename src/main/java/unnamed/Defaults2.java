package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public abstract class Defaults2 {
    /**
     * Shared zero spec; create gives a fresh default-constructed one each call.
     */
    public static final DimensionSpec DEFAULT = new DimensionSpec(0);

    public static final DimensionSpec create() {
        return new DimensionSpec();
    }

    /** The unblock (or block) button of a blocked account's row; onChanged gets the new blocked flag once the server took it. */
    public static void textButton(String username, boolean blocked, OnValueChange onChanged, Modifier modifier, Composer composer, int changed) {
        BlockedAccountsKt.BlockToggleButton(username, blocked, onChanged, modifier, composer, changed & 0x7e);
    }
}
