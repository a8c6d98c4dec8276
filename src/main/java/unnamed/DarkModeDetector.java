/*
 * Ignores its argument and returns a boxed true only when id is 4.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DarkModeDetector implements Function1 {
    public final int id;

    public DarkModeDetector(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object resources) {
        return id == 4;
    }
}
