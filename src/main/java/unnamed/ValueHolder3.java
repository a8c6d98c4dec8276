/*
 * Abstract holder of one final Function2 value set at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ValueHolder3 {
    public final Function2 value;

    public ValueHolder3(Function2 value) {
        this.value = value;
    }
}
