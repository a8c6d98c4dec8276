/*
 * A marker interface: a Function0 with no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface BlockingAction extends Function0 {
}
