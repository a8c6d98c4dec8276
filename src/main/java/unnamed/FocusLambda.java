/*
 * A one-argument callback that passes its argument unchanged to the stored style block and returns
 * Unit; ids other than 10 throw IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Case 10: a text field's style applied to its semantics. */
public final class FocusLambda implements Function1 {
    public final int id;
    public final Function1 style;

    public FocusLambda(int id, Function1 style) {
        this.id = id;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 10:
                this.style.invoke(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
