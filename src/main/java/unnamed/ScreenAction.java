/*
 * A click callback for consent and legal links. Id 0 records consent and then runs the caller's
 * follow-up. Ids 20 and 21 send the terms or privacy page on the navigation channel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenAction implements Function0 {
    public final int id;
    public final AppServices navigator;
    public final Function0 onAgree;

    /**
     * This form leaves onAgree null, so it suits ids 20 and 21. Id 0 needs the constructor that
     * takes onAgree.
     */
    public ScreenAction(AppServices navigator, int id) {
        this.id = id;
        this.navigator = navigator;
        this.onAgree = null;
    }

    public ScreenAction(AppServices navigator, Function0 onAgree) {
        this.id = 0;
        this.navigator = navigator;
        this.onAgree = onAgree;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // acceptConsent is called before onAgree, so whatever onAgree does happens after
                // consent has been requested.
                this.navigator.acceptConsent();
                this.onAgree.invoke();
                return Unit.INSTANCE;
            case 20:
                this.navigator.getNavigationEvents().send(Routes.pageFor("/terms"));
                return Unit.INSTANCE;
            case 21:
                this.navigator.getNavigationEvents().send(Routes.pageFor("/privacy"));
                return Unit.INSTANCE;
            default:
                // Any id other than 0, 20 or 21 fails when the callback runs.
                throw new IllegalStateException("Unknown action id " + this.id);
        }
    }
}
