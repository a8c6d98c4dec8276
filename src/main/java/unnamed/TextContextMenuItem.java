package unnamed;

/**
 * A context menu entry with a text label, an int icon value and a click callback. The key is held
 * by the superclass.
 */
public final class TextContextMenuItem extends ContextMenuItem {
   public final String label;
   public final int leadingIcon;
   public final OnValueChange onClick;

   public TextContextMenuItem(Object key, String label, int leadingIcon, OnValueChange onClick) {
      super(key);
      this.label = label;
      this.leadingIcon = leadingIcon;
      this.onClick = onClick;
   }

   @Override
   public final String toString() {
      return StringUtils2.appendIntAndClose(new StringBuilder("TextContextMenuItem(key=").append(this.key).append(", label=\"").append(this.label)
              .append("\", leadingIcon="), this.leadingIcon, ')');
   }
}
