/*
 * Contract a presenter uses to report its menu closing or a submenu opening.
 */
package unnamed

import android.view.Menu

/** A menu a presenter shows. */
interface MenuModel : Menu

/** Told when a presenter's menu closes or opens a submenu. */
interface MenuCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(subMenu: MenuModel): Boolean
}
