package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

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

    public static ListBuilder newListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static ListBuilder build(ListBuilder builder) {
        return (ListBuilder) CollectionsKt.build(builder);
    }

    public static ImageVector checkIcon() {
        return CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
    }
}
