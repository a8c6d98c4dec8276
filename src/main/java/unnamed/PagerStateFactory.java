/*
 * Zero-argument factory that builds a fresh pager state on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Creates a pager state at page 0 whose page count comes from pageCount. */
public final class PagerStateFactory implements Function0 {
    public final int id;
    public final Function0 pageCount;

    public PagerStateFactory(int id, Function0 pageCount) {
        this.id = id;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke() {
        // pageCount is passed on as the function itself, not as a number read now.
        return new ImagePagerState(0, 0.0F, this.pageCount);
    }
}
