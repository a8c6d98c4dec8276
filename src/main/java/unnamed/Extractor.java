/*
 * A no-argument callback that, for id 10, calls whichever function a State currently holds.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class Extractor implements Function0 {
    public final State state;
    public final int id;

    public Extractor(State state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 10:
                // The State is read at call time, so the latest stored function runs, not the one
                // present at construction.
                return ((Function0) this.state.getValue()).invoke();
            default:
                throw new IllegalStateException("Unknown extractor " + this.id);
        }
    }
}
