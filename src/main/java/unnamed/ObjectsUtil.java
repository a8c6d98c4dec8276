package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtil {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
