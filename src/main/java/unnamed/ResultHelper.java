/*
 * Static helpers that forward to the Kotlin standard library and AndroidX, plus systemProp, which
 * reads a long system property with a default and a range check. A property that is unset or
 * unreadable gives the default. A value that is not a number, or is out of range, throws an
 * IllegalStateException naming the property.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.material.icons.Icons;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import android.view.View;

public final class ResultHelper {
    public static long systemProp(String name, long defaultValue, long min, long max) {
        String text;
        try {
            text = System.getProperty(name);
        } catch (SecurityException e) {
            text = null;
        }
        if (text == null) {
            return defaultValue;
        }
        long value;
        try {
            // A value such as "abc" throws an IllegalStateException that quotes the text.
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + '\'');
        }
        // Both bounds are inclusive: with min 1 and max 10, "10" returns 10 and "11" throws.
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + '\'');
        }
        return value;
    }

    public static SavedStateRegistryOwner getSavedStateRegistryOwner(View view) {
        // Returns null when neither the view nor any ancestor has a registry owner set.
        return ViewTreeSavedStateRegistryOwner.get(view);
    }

    public static void throwOnFailure(Object result) {
        // Throws the exception held in a failure box, and returns normally for any other value.
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        // Closes the closeable; if closing fails while cause is non-null, that failure is added to
        // cause as suppressed.
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static CompletableResult createCompletable() {
        // Each call returns a new CompletableResult.
        return new CompletableResult();
    }

    public static Object unboxState(Object state) {
        // Returns its argument as it is.
        return state;
    }

    public static ImageVector newKey() {
        // Returns the outlined lock icon.
        return LockKt.getLock(Icons.Outlined.INSTANCE);
    }
}
