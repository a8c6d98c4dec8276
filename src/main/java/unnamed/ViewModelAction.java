/*
 * Account-menu callbacks chosen by id. Most send a navigation target through the services' event
 * channel, and one ends the session instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final AppServices viewModel;
    public final int id;

    public ViewModelAction(AppServices viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The channel is fetched before the switch, so it is read even for an unknown id that then
        // throws.
        EventChannel events = this.viewModel.getNavigationEvents();
        switch (this.id) {
            case 0:
                events.send(MyOrdersScope.INSTANCE);
                break;
            case 1:
                events.send(WalletScope.INSTANCE);
                break;
            case 2:
                // The forum gets a new instance each time, while the other targets are shared
                // singletons.
                events.send(new ForumScope());
                break;
            case 3:
                events.send(DefenseScope.INSTANCE);
                break;
            case 4:
                // The admin page is looked up from its path by Routes.pageFor rather than named
                // directly.
                events.send(Routes.pageFor("/admin"));
                break;
            case 5:
                events.send(AccountDeletionScope.INSTANCE);
                break;
            case 6:
                // Ends the session through AccountCards instead of sending an event.
                AccountCards.endSession(this.viewModel);
                break;
            case 8:
                events.send(EditProfileScope.INSTANCE);
                break;
            case 10:
                events.send(ResetPasswordScope.INSTANCE);
                break;
            default:
                throw new IllegalStateException("Unknown action id " + this.id);
        }
        return Unit.INSTANCE;
    }
}
