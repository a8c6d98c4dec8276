/*
 * Clickable text span that keeps a ClickListener; its onClick touches only that listener, never
 * the clicked view.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final ClickListener clickCallback;

    public LinkSpan(ClickListener clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        this.clickCallback.getClass();
    }
}
