package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
