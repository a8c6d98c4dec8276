/*
 * A wallet-screen callback bound to the app services. Id 9 navigates, and any other id throws when
 * the callback runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0 {
    public final AppServices viewModel;
    public final int id;

    public ViewModelLambda(AppServices viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 9:
                // The wallet's "Complete profile" opens the profile form.
                this.viewModel.getNavigationEvents().send(EditProfileScope.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The throw happens at click time, so a wrong id only shows when the callback
                // fires.
                throw new IllegalStateException("Unknown action id " + this.id);
        }
    }
}
