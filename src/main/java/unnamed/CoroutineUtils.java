/*
 * Static Java-callable wrappers over Kotlin list helpers, string joining, and Compose modifiers,
 * scroll state, icons and dialogs. Most forward their arguments unchanged, but some fix values,
 * such as a rectangle shape at full alpha for brush backgrounds or always-enabled horizontal
 * scrolling. The list builders work in sequence: create one with newList or newListBuilder, add
 * elements, then pass the same object to readOnly or build. After that it accepts no more changes.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FloatCompanionObject;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class CoroutineUtils {
    /**
     * Returns a new mutable ArrayList with the elements in argument order; calling it with no
     * elements gives an empty list.
     */
    public static <T> ArrayList<T> listOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> newList() {
        return CollectionsKt.createListBuilder();
    }

    public static <T> List<T> readOnly(List<T> builder) {
        return CollectionsKt.build(builder);
    }

    /**
     * The number goes after the prefix even though it comes first in the arguments: withNumber(7,
     * "Item ") gives "Item 7".
     */
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    /**
     * surroundNumber("(", 3, ")") gives "(3)"; a negative number keeps its minus sign, as in
     * "(-3)".
     */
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
        // The library builds the outlined check-circle vector on first access and returns the
        // cached vector afterwards.
        return CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
    }

    /**
     * Maps Float to and from a one-dimensional AnimationVector so that plain floats can be
     * animated.
     */
    public static final TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Borders.background(modifier, color, shape);
    }

    public static Modifier pointerInput(Modifier modifier, Function1 layerBlock) {
        // Adds a graphicsLayer: the block sets draw-time properties such as alpha, scale or
        // translation, so changing them redraws without a new measure or layout.
        return GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
    }

    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed, int changed1) {
        ComponentBridge.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, 0, 0);
    }

    /**
     * Read once when this class initializes, so a later change to the source field is not seen
     * here.
     */
    public static final long accentColor = AppComponents.accentColor;

    public static <T> List<T> asList(T[] elements) {
        // A fixed-size view backed by the array: set writes through to the array, and adding or
        // removing elements throws.
        return ArraysKt.asList(elements);
    }

    public static final Function3 defaultContent = ComposableLambdaKt.composableLambdaInstance(-1416226812, false, new ScreenContent2(7));

    public static void throwIndexOverflow() {
        // Throws ArithmeticException, for the case where an Int index counted during iteration
        // passes Int.MAX_VALUE.
        CollectionsKt.throwIndexOverflow();
    }

    public static Modifier background(Modifier modifier, androidx.compose.ui.graphics.Brush brush) {
        // Fills the full bounds with brush, using a rectangle shape at alpha 1.0.
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
    }

    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        // Starts at offset 0; the state is saveable, so it outlives recomposition and
        // configuration changes.
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier horizontalScroll(Modifier modifier, androidx.compose.foundation.ScrollState state, boolean reverseScrolling) {
        // Scrolling is always enabled; with reverseScrolling set to true, offset 0 is the end edge
        // instead of the start.
        return androidx.compose.foundation.ScrollKt.horizontalScroll(modifier, state, true, null, reverseScrolling);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return Listener.verticalScroll(modifier, state, enabled);
    }
    public static androidx.compose.foundation.ScrollState rememberScroll(Composer composer) {
        return rememberScrollState(composer);
    }
}
