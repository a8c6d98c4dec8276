/*
 * Forwards input to whatever launcher the shared holder contains at call time, so a launcher
 * stored later is still reached. When none is stored, it calls Errors.illegalState instead.
 */
package unnamed;

public final class LauncherBridge extends Listener {
    public final ValueHolder2 launcherHolder;

    public LauncherBridge(ValueHolder2 valueHolder) {
        super();
        this.launcherHolder = valueHolder;
    }

    public final void forward(Object input) {
        final Launcher launcher = this.launcherHolder.state;
        if(launcher != null) {
            launcher.forward(input);
        }
        else {
            Errors.illegalState("Launcher has not been initialized");
        }
    }
}
