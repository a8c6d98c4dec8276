package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import kotlin.jvm.functions.Function1;

/**
 * Effect 3 hands a lazy layout's prefetch state the means to compose items ahead of time, and
 * takes them back when the layout leaves.
 */
public final class PrefetchEffect implements Function1 {
    public final LazyLayoutPrefetchState prefetchState;
    public final LazyLayoutItemContentFactory contentFactory;
    public final SubcomposeLayoutState subcomposeState;
    public final PrefetchScheduler scheduler;
    public final int id;

    public PrefetchEffect(LazyLayoutPrefetchState prefetchState, LazyLayoutItemContentFactory contentFactory, SubcomposeLayoutState subcomposeState, PrefetchScheduler scheduler, int id) {
        this.prefetchState = prefetchState;
        this.contentFactory = contentFactory;
        this.subcomposeState = subcomposeState;
        this.scheduler = scheduler;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.id != 3) {
            throw new IllegalStateException("Unknown effect " + this.id);
        }
        ((DisposableEffectScope) scope).getClass();
        LazyLayoutPrefetchState state = this.prefetchState;
        state.setPrefetchHandleProvider$foundation_release(new PrefetchHandleProvider(this.contentFactory, this.subcomposeState, this.scheduler));
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                state.setPrefetchHandleProvider$foundation_release(null);
            }
        };
    }
}
