/*
 * Holds a static CompositionRegistry and reads a view's composition context from a resource-id
 * tag, returning null when the tag is absent or of another type.
 */
package unnamed;

import android.view.View;

import com.valtano.app.R;

public abstract class ViewCompositionContextKt {
    public static final CompositionRegistry REGISTRY;

    static {
        long[] build = Keys.VALUES;
        REGISTRY = new CompositionRegistry();
    }

    public static final CompositionContext compositionContextOf(View view) {
        // Only this view's own tag is read; parent views are not searched.
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof CompositionContext) {
            return (CompositionContext) tag;
        }
        return null;
    }
}
