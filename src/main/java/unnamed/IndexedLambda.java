package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedLambda implements Function0 {
    public final int id;

    public IndexedLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 3:
                throw new IllegalStateException("No AppServices provided");
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
