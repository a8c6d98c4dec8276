/*
 * A text context-menu entry: the key goes to TextContextMenuComponent, while the label, an int
 * leading icon and a click callback are kept here; toString prints the key, the label in quotes
 * and the icon.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends TextContextMenuComponent {
   public final String label;
   public final int leadingIcon;
   public final Function1 onClick;

   public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
      super(key);
      this.label = label;
      this.leadingIcon = leadingIcon;
      this.onClick = onClick;
   }

   @Override
   public final String toString() {
      return StringUtils2.appendIntAndClose(new StringBuilder("TextContextMenuItem(key=").append(getKey()).append(", label=\"").append(this.label)
              .append("\", leadingIcon="), this.leadingIcon, ')');
   }
}
