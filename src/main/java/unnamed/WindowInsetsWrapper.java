/*
 * Subclass of WindowInsetsBase that adds no behavior; both constructors pass the holder and either
 * platform WindowInsets or another wrapper to the superclass.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends WindowInsetsBase {
    public WindowInsetsWrapper(WindowInsetsHolder windowInsetsHolder, WindowInsets windowInsets) {
        super(windowInsetsHolder, windowInsets);
    }

    public WindowInsetsWrapper(WindowInsetsHolder windowInsetsHolder, WindowInsetsWrapper windowInsetsWrapper) {
        super(windowInsetsHolder, windowInsetsWrapper);
    }
}
