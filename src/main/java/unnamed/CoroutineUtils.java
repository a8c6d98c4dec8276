package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CoroutineUtils {
    public static <T> ArrayList<T> listOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> newList() {
        return CollectionsKt.createListBuilder();
    }

    public static <T> List<T> readOnly(List<T> builder) {
        return CollectionsKt.build(builder);
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String surroundNumber(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
