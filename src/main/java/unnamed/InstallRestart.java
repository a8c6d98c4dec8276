/*
 * Each instance remembers the changed flags, an id and up to five arguments, and invoke calls the
 * matching InstallFlowUi composable with them again. The first constructor serves every id except
 * 5 and fills only the first three object slots. The second constructor always builds id 5 for
 * PermissionRow, which also needs flag, defaults and two more slots.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of the InstallFlowUi composables, by case id: each one composes its function again
 * with the arguments it was first called with.
 */
public final class InstallRestart implements Function2 {
    public final int changed;
    public final int id;
    public final int defaults;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;

    public InstallRestart(int changed, int id, Object first, Object second, Object third) {
        this.changed = changed;
        this.id = id;
        this.defaults = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
        this.flag = false;
        this.fifth = null;
    }

    public InstallRestart(int changed, int defaults, ImageVector icon, String title, String description, boolean allowed, String status, Function0 action) {
        this.changed = changed;
        this.id = 5;
        this.defaults = defaults;
        this.first = icon;
        this.second = title;
        this.third = description;
        // allowed is kept in flag, so fourth and fifth hold status and action, the next two
        // parameters.
        this.flag = allowed;
        this.fourth = status;
        this.fifth = action;
    }

    /**
     * The second argument is ignored; the flags come from the value saved at construction.
     */
    @Override
    public final Object invoke(Object composerArg, Object ignored) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is added so the composable runs even if its inputs look unchanged, and the same
        // flags go to every case.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.id) {
            case 0:
                // Ids 0 and 9 use no captured arguments, so their slots stay null.
                InstallFlowUi.UpdatesSection(composer, flags);
                break;
            case 1:
                InstallFlowUi.SaveStatus((ReportState) this.first, composer, flags);
                break;
            case 2:
                InstallFlowUi.Banner((String) this.first, (String) this.second, composer, flags);
                break;
            case 3:
                InstallFlowUi.CaptionPair((String) this.first, (String) this.second, composer, flags);
                break;
            case 4:
                // Id 4 needs all three slots: the kind and then the two callbacks, in that order.
                InstallFlowUi.PermissionRationaleDialog((PermissionKind) this.first, (Function0) this.second, (Function0) this.third, composer, flags);
                break;
            case 5:
                // Only id 5 passes defaults; the first constructor sets it to 0.
                InstallFlowUi.PermissionRow((ImageVector) this.first, (String) this.second, (String) this.third, this.flag, (String) this.fourth, (Function0) this.fifth, composer, flags, this.defaults);
                break;
            case 6:
                InstallFlowUi.PermissionsScreen((Modifier) this.first, composer, flags);
                break;
            case 7:
                InstallFlowUi.UpdateContent((ViewScope) this.first, composer, flags);
                break;
            case 8:
                InstallFlowUi.LoadingIndicator((Modifier) this.first, composer, flags);
                break;
            case 9:
                InstallFlowUi.UpdateCheckSection(composer, flags);
                break;
            case 10:
                InstallFlowUi.UpdateStatus((UpdateStatus) this.first, composer, flags);
                break;
            default:
                // An id outside 0 to 10 fails only here, when the block is invoked, and not when
                // it is constructed.
                throw new IllegalStateException("Unknown restart id " + this.id);
        }
        return Unit.INSTANCE;
    }
}
