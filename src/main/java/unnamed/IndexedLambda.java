package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedLambda implements Function0, Function2 {
    public final int id;

    public IndexedLambda(int id) {
        this.id = id;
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
                return Alignment.Companion.getStart().align(0, ((Integer) obj).intValue(), (LayoutDirection) obj2);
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
