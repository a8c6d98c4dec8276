/*
 * Bridges two composable draw calls behind one two-argument function, chosen by kind. Kind 0
 * (flag, Action0, mask constructor) calls ActionComponents.drawAction, and kind 1 (mask, label,
 * flag constructor) calls AppComponents.drawStatusText. Invoke receives the Composer and an
 * Integer, and reuses the stored changed mask.
 */
package unnamed;

public final class ActionLambda implements Function2 {

    public final boolean flag;
    public final int changed;
    public final Object content;
    public final int kind;

    public ActionLambda(int i, String label, boolean flag) {
        this.kind = 1;
        this.content = label;
        this.flag = flag;
        this.changed = i;
    }

    public ActionLambda(boolean flag, Action0 onAction, int i) {
        this.kind = 0;
        this.flag = flag;
        this.content = onAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        boolean z = this.flag;
        Object content = this.content;
        switch (kind) {
            case 0:
                Action0 action0 = (Action0) content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored mask gets bit 0 set before updateChangedFlags. For example, a stored
                // 6 becomes 7. The Integer argument is only null-checked, never used.
                int i = changed | 1;
                ActionComponents.drawAction(z, action0, composer, ComposerUtils.updateChangedFlags(i));
                return unit;
            default:
                String str = (String) content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = changed | 1;
                AppComponents.drawStatusText(str, z, composer2, ComposerUtils.updateChangedFlags(i2));
                return unit;
        }
    }
}
