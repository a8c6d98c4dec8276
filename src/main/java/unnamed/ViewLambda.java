/*
 * A zero-argument UI callback bound to the app services, which dispatches on a case id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Update screen actions on the view model, by case id; 11 checks the server for a new version. */
public final class ViewLambda implements Function0 {
    public final AppServices services;
    public final int id;

    public ViewLambda(AppServices services, int id) {
        this.services = services;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 11:
                // Only id 11 is handled; any other id throws when the callback runs, not when it
                // is built.
                this.services.startUpdate();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
