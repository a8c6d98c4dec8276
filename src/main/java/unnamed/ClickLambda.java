/*
 * Click handlers keyed by id. Id 14 sends a SendMessageEvent for the target MessageThread's id
 * through the services' navigation events, and 28 returns Unit with no other effect. Any other id
 * throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickLambda implements Function0 {
    public final int id;
    public final AppServices services;
    public final Object target;

    public ClickLambda(int id, AppServices services, Object target) {
        this.id = id;
        this.services = services;
        this.target = target;
    }

    /**
     * Leaves services and target null, so only ids that read neither, such as 28, work with it.
     */
    public ClickLambda(int id) {
        this(id, null, null);
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 14:
                this.services.getNavigationEvents().send(new SendMessageEvent(((MessageThread) this.target).id));
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown click " + this.id);
        }
    }
}
