/*
 * Kotlin one-argument function type with no added members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OnValueChange extends Function1 {
}
