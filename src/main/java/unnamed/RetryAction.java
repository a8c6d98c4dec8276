/*
 * invoke branches on id, and only id 1 does anything. It clears the error first, then adds one to
 * the reload counter, so a loader keyed on the counter runs again. Any other id throws
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Try again" on a page that failed to load: clears the error and bumps the reload counter the
 * page's loader is keyed on.
 */
public final class RetryAction implements Function0 {
    public final MutableState errorState;
    public final MutableState reloadState;
    public final int id;

    public RetryAction(MutableState errorState, MutableState reloadState, int id) {
        this.errorState = errorState;
        this.reloadState = reloadState;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1:
                this.errorState.setValue(null);
                // reloadState must hold a Number, or the cast throws. A counter at 2 becomes 3.
                this.reloadState.setValue(((Number) this.reloadState.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown retry " + this.id);
        }
    }
}
