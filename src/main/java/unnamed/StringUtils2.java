/*
 * Small Java-callable helpers for string building, hash combining, and Compose path and node
 * setup. Many are identical under different names: every hash step computes (hash plus the value's
 * hashCode) times multiplier, and the builders append their arguments in order and either return
 * the builder for more appends or its full text. The argument order differs between overloads, so
 * check each signature before calling.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class StringUtils2 {
    public static String concat(String prefix, long value) {
        // Java concatenation, so ("id", 7L) gives "id7".
        return prefix + value;
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        // Returns the builder's whole text, not just the new part, and the builder keeps what was
        // appended.
        return builder.toString();
    }

    public static int hashInt(int value, int hash, int multiplier) {
        // Integer.hashCode(value) is the value itself, so value 3, hash 10, multiplier 31 gives
        // 403; large results wrap as int arithmetic does.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        // Here hash and multiplier come first and the String last, unlike the int and double
        // forms; a null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineDouble(double value, int hash, int multiplier) {
        // Double.hashCode folds the value's 64 bits into an int, so 0.0 and -0.0 hash differently.
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder startRecord(String a, String b, String c, String d, String e) {
        // Starts from a and appends the other four in order, returning the builder so finish or
        // another append can continue it.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String finish(StringBuilder builder, String value, String end) {
        // Appends value and end, then returns all the text built so far.
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendFloat(StringBuilder builder, float value, char end) {
        // Floats use Java's float text: a builder holding "(" with 1.5f and ')' gives "(1.5)".
        return builder.append(value).append(end).toString();
    }

    public static String appendClosing(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendWithChar(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendIntAndClose(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static int hashStep(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        // Unlike startRecord, this starts from an empty builder, so a null a is written as "null"
        // instead of throwing.
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    public static String appendWithSuffix(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static List<String> split(String value, char[] delimiters, int defaults) {
        // Case-sensitive with no limit: "a,,b" with ',' gives a, an empty string, then b.
        return StringsKt.split(value, delimiters, false, 0);
    }

    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static PathBuilder startPath(float x, float y) {
        // moveTo returns the same builder, so more path commands can be chained onto the result.
        return new PathBuilder().moveTo(x, y);
    }

    public static void setKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer updater, Function1 applyKeyHash) {
        // The key hash is set through setKeyHash on composer first, then applyKeyHash runs with
        // updater; updateKeyHash and setCompositeKeyHash make the same two calls in the same
        // order.
        NodeUtils.set(setKeyHash, composer, keyHash);
        NodeUtils.init(updater, applyKeyHash);
    }

    public static PathBuilder pathFrom(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }

    public static String format(String prefix, int value, String suffix) {
        // Java int text, so ("Resend in ", 42, "s") gives "Resend in 42s", the label the sign-up
        // button shows.
        return prefix + value + suffix;
    }

    public static void updateKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer updater, Function1 applyKeyHash) {
        NodeUtils.set(setKeyHash, composer, keyHash);
        NodeUtils.init(updater, applyKeyHash);
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
    public static String join(String a, int b, String c) {
        return a + b + c;
    }
    public static int hashFloat(float value, int hash, int multiplier) {
        // Float.hashCode uses the float's bits, so 0.0f and -0.0f differ, while all NaNs hash
        // alike.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashLong(int hash, int multiplier, long value) {
        // Long.hashCode XORs the high and low halves, so 1L << 32 hashes to 1.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String appendFloatAndClose(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static void setCompositeKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer applier, Function1 block) {
        // Same two calls in the same order as setKeyHash, with applier passed as the composer for
        // block.
        NodeUtils.set(setKeyHash, composer, keyHash);
        NodeUtils.init(applier, block);
    }
}
