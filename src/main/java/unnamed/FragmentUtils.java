/*
 * Handles fragment strict-mode checks. resolvePolicy walks the parentFragment chain, calls
 * invalidState on each hosted fragment flagged needsDetach, and returns DEFAULT_POLICY in every
 * case. checkFragmentReuse fails fast on a null previousId, logs the violation at debug level 3
 * when loggable, then resolves the policy.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentUtils {
    public static final Policy DEFAULT_POLICY = Policy.DEFAULT;

    public static Policy resolvePolicy(FragmentRecord fragment) {
        while (fragment != null) {
            if ((fragment.host != null) && fragment.needsDetach) {
                fragment.invalidState();
            }
            fragment = fragment.parentFragment;
        }
        return DEFAULT_POLICY;
    }

    public static void logViolation(Violation violation) {
        if (FragmentManagerState.isLoggable(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.fragment.getClass().getName()), violation);
        }
    }

    public static final void checkFragmentReuse(FragmentRecord fragment, String previousId) {
        previousId.getClass();
        Violation violation = new Violation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId);
        logViolation(violation);
        Policy policy = resolvePolicy(fragment);
        policy.getClass();
    }
}
