package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtil {
    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
