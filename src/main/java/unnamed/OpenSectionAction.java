/*
 * One-argument action that navigates to a forum section, with id choosing the behavior.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenSectionAction implements Function1 {
    public final AppServices services;
    public final int id;

    public OpenSectionAction(AppServices services, int id) {
        this.services = services;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0:
                // The argument must be a ForumSection; any other type throws ClassCastException
                // here.
                this.services.getNavigationEvents().send(new ForumScope((ForumSection) value));
                return Unit.INSTANCE;
            default:
                // An unsupported id fails only when invoked, not at construction.
                throw new IllegalStateException("Unknown action id " + this.id);
        }
    }
}
