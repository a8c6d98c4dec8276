/*
 * Wraps a node block in NodeAction so that it can be passed wherever that type is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The block run on a layout node once its composite key hash is set. */
public final class KeyHashSetter extends NodeAction {
    public KeyHashSetter(Function1 block) {
        super(block);
    }
}
