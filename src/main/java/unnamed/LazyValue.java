/*
 * Runs its initializer on the first getValue call and caches the result. It then drops the
 * initializer, so later calls just return the cached value.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyValue
implements Lazy,
Serializable {
    public Function0 initializer;
    public Object value;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this.value = Sentinels.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        if (this.value == Sentinels.UNINITIALIZED) {
            Function0 action0 = this.initializer;
            // A null initializer fails here with NullPointerException.
            action0.getClass();
            this.value = action0.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != Sentinels.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        // Never triggers the initializer; before the first read it returns a fixed message
        // instead.
        if (this.value != Sentinels.UNINITIALIZED) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
