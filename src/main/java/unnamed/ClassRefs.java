/*
 * Wraps a Java class so its name can be read the Kotlin way; shortName gives Kotlin's simple name,
 * which is null for anonymous classes.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

/** A class as Kotlin names it. */
public final class ClassRefs {
    public final Class<?> type;

    private ClassRefs(Class<?> type) {
        this.type = type;
    }

    public static ClassRefs of(Class<?> type) {
        return new ClassRefs(type);
    }

    public final String shortName() {
        return Reflection.getOrCreateKotlinClass(this.type).getSimpleName();
    }
}
