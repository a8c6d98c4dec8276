/*
 * Names Kotlin's three-argument function type for Java; it adds no members.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ThreeArgLambda extends Function3 {
}
