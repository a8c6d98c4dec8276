package unnamed;

import java.util.Objects;

public final class Objects2 {

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
