/*
 * A three-argument lambda chosen by id: id 1 passes its arguments straight to the wrapped content.
 * Any other id throws IllegalStateException when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class BorderContentLambda implements Function3 {
    public final int id;
    public final Function3 content;

    public BorderContentLambda(int id, Function3 content) {
        this.id = id;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 1:
                return this.content.invoke(obj, obj2, obj3);
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
