/*
 * One class serves several small functions chosen by id, either as a Function0 or as a Function2.
 * The same id can mean different things in the two forms, as id 3 does. Unknown ids throw
 * IllegalStateException, and the two static helpers only throw.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedLambda implements Function0, Function2 {
    public final int id;
    public final int changed;

    public IndexedLambda(int id) {
        this.id = id;
        this.changed = 0;
    }

    /**
     * Both parameters are ints and changed comes before id, so swapped arguments still compile.
     */
    public IndexedLambda(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 3:
                throw new IllegalStateException("No AppServices provided");
            case 4:
                return null;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 3:
                // Places a zero-width item at the start of the given space: for 120 it returns 0
                // in left-to-right and 120 in right-to-left.
                return Alignment.Companion.getStart().align(0, ((Integer) obj).intValue(), (LayoutDirection) obj2);
            case 21:
                ComponentBridge.dialogText("Are you sure?", true, (Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 22:
                ComponentBridge.dialogText("This can't be undone.", false, (Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            case 23:
                // Adding bit 0 to the saved flags makes drawFlexSpacer run even when nothing
                // changed.
                AppComponents.drawFlexSpacer((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
