/*
 * Tracks five inset types for one view and keeps them current through a window-insets listener,
 * which exists only while the accessor count is above zero. incrementAccessors and
 * decrementAccessors must be called in pairs on the same view: the first increment installs the
 * listener and the last decrement removes it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/** One view's window insets by type, kept current while any composition reads them. */
public final class InsetsHolder {
    /**
     * Keys are held weakly, so an entry goes away once its View is otherwise unreachable.
     */
    public static final WeakHashMap<View, Object> holders = new WeakHashMap<>();

    public final TypedInsets systemBars = UpdateScheduler.systemInsets(WindowInsetsCompat.Type.systemBars(), "systemBars");
    public final TypedInsets statusBars = UpdateScheduler.systemInsets(WindowInsetsCompat.Type.statusBars(), "statusBars");
    public final TypedInsets navigationBars = UpdateScheduler.systemInsets(WindowInsetsCompat.Type.navigationBars(), "navigationBars");
    public final TypedInsets ime = UpdateScheduler.systemInsets(WindowInsetsCompat.Type.ime(), "ime");
    public final TypedInsets displayCutout = UpdateScheduler.systemInsets(WindowInsetsCompat.Type.displayCutout(), "displayCutout");
    public int accessors;

    public InsetsHolder(View view) {
        // This is null while the view is not attached; in that case the values wait for the
        // listener.
        WindowInsetsCompat current = ViewCompat.getRootWindowInsets(view);
        if (current != null) {
            update(current);
        }
    }

    public final void update(WindowInsetsCompat insets) {
        this.systemBars.update(insets);
        this.statusBars.update(insets);
        this.navigationBars.update(insets);
        this.ime.update(insets);
        this.displayCutout.update(insets);
    }

    public final void incrementAccessors(View view) {
        if (this.accessors == 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                update(insets);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
            if (view.isAttachedToWindow()) {
                // Asks the system to dispatch insets again, so the new listener gets current
                // values right away.
                view.requestApplyInsets();
            }
        }
        this.accessors++;
    }

    public final void decrementAccessors(View view) {
        this.accessors--;
        if (this.accessors == 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
        }
    }
}
