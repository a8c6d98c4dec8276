/*
 * A Function0 that picks its action by id: id 16 calls AccountCards.endSession on the held
 * AppServices and returns Unit. Any other id throws IllegalStateException, but only when invoked,
 * not when built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppViewModelLambda implements Function0 {
    public final AppServices viewModel;
    public final int id;

    public AppViewModelLambda(AppServices viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 16:
                AccountCards.endSession(this.viewModel);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown action id " + this.id);
        }
    }
}
