/*
 * Popup helper for an action-menu owner, in two kinds: kind 0 is built from a menu item, kind 1
 * from a menu popup anchored at the end edge. Both pass the owner's popup callback to their popup.
 * On dismiss each clears the owner reference that tracks it, and kind 1 also closes the owner's
 * menu first.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.razorpay.R;

public final class OverflowMenuHelper extends PopupHelper {
    public final int kind;
    public final ActionMenuController owner;

    public OverflowMenuHelper(ActionMenuController owner, Context context, MenuItem menuItem, View view) {
        super(context, menuItem, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.owner = owner;
        // Unless flag bit 32 of the item is set, the popup is re-anchored to the owner's overflow
        // button, or to the menu view when there is no button.
        if ((menuItem.item.flags & 32) != 32) {
            View overflowButton = owner.overflowButton;
            View anchor = overflowButton == null ? owner.menuView : overflowButton;
            this.anchorView = anchor;
        }
        // The callback is stored as the presenter callback and also given to the popup if one
        // already exists.
        EventChannel callback = (EventChannel) (this.presenterCallback = owner.popupCallback);
        ImageRequestListener popup = this.popup;
        if (popup != null) {
            popup.onStateChanged(callback);
        }
    }

    public OverflowMenuHelper(ActionMenuController owner, Context context, MenuPopup menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.owner = owner;
        // Gravity.END
        this.gravity = 8388613;
        EventChannel callback = (EventChannel) (this.presenterCallback = owner.popupCallback);
        ImageRequestListener popup = this.popup;
        if (popup != null) {
            popup.onStateChanged(callback);
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0: 
                this.owner.actionButtonPopup = null;
                super.onDismiss();
                break;
            default: 
                ActionMenuController controller = this.owner;
                MenuPopup menu = controller.menu;
                if (menu != null) {
                    menu.close(true);
                }
                this.owner.overflowPopup = null;
                super.onDismiss();
            break;
        }
    }
}
