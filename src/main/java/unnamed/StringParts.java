/*
 * Appends four strings to the builder in order; a null one is written as "null".
 */
package unnamed;

public final class StringParts {
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
