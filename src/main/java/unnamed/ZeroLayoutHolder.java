/*
 * Kotlin Lambda subclass whose constructor declares arity zero to the superclass.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ZeroLayoutHolder extends Lambda {
    public ZeroLayoutHolder(Object source) {
        super(0);
    }
}
