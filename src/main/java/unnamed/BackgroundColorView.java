/*
 * Tracks the container's background color in a shared ColorState. On each configuration change it
 * reads the container's background, and if the color differs from the stored one it stores the new
 * color and notifies the state's listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final ColorState state;
    public final ViewGroup container;

    public BackgroundColorView(ColorState colorState, Context context, ViewGroup viewGroup) {
        super(context);
        this.state = colorState;
        this.container = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        final ColorState colorState = this.state;
        final ArrayList listeners = colorState.listeners;
        Drawable background = this.container.getBackground();
        // Any background that is not a ColorDrawable, including no background, counts as color 0.
        final int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (colorState.color != color) {
            colorState.color = color;
            // Listeners are called from last to first, and none are called when the color is
            // unchanged.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ((ColorListener) listeners.get(i)).onColorChanged(color);
            }
        }
    }
}
