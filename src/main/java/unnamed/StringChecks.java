/*
 * Gives Java Kotlin's startsWith, matching without regard to case when ignoreCase is true.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringChecks {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
