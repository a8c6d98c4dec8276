/*
 * Wraps a callback as an action: apply passes the scope to the callback, isEnabled reads the
 * public flag, and clearsChildren is always false.
 */
package unnamed;

public final class BooleanActionHandler extends AbstractAction implements ActionCallback {
    public boolean enabled;
    public UnaryCallback action;

    @Override
    public final void apply(ActionScope scope) {
        this.action.invoke(scope);
    }

    @Override
    public final boolean clearsChildren() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
