/*
 * A task posted to a view: id 11 opens the soft keyboard for the view, and any other id asks for
 * focus.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewRunnable implements Runnable {
    public final int id;
    public final View view;

    public ViewRunnable(int id, View view) {
        this.id = id;
        this.view = view;
    }

    @Override
    public void run() {
        switch (id) {
            // The input-method system service supplies the keyboard manager that is asked to show
            // input for this view.
            case 11:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            default:
                view.requestFocus();
                return;
        }
    }
}
