/*
 * Modifier element that describes a text and its layout settings. create builds a TextNode from
 * these values, and update compares them with an existing node, copies what changed and decides
 * how much to invalidate. A text or layout change pushes every setting into the node's layout
 * state. Once the node is attached, measure, layout and draw are invalidated according to which
 * kind of change occurred.
 */
package unnamed;

public final class TextElement extends ModifierElement {
   public final String text;
   public final TextStyle style;
   public final Density density;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final int minLines;

   public TextElement(String text, TextStyle style, Density density, int overflow, boolean softWrap, int maxLines, int minLines) {
      this.text = text;
      this.style = style;
      this.density = density;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
   }

   @Override
   public final boolean equals(Object other_) {
      // Equality covers all seven settings, with text, style and density compared through
      // Objects2.equal.
      if (this != other_) {
         if (!(other_ instanceof TextElement)) {
            return false;
         } else {
            TextElement other = (TextElement)other_;
            if (!Objects2.equal(this.text, other.text)) {
               return false;
            } else if (!Objects2.equal(this.style, other.style)) {
               return false;
            } else if (!Objects2.equal(this.density, other.density)) {
               return false;
            } else if (this.overflow != other.overflow) {
               return false;
            } else if (this.softWrap != other.softWrap) {
               return false;
            } else if (this.maxLines != other.maxLines) {
               return false;
            } else {
               return this.minLines == other.minLines;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final AbstractAction create() {
      TextNode node = new TextNode();
      node.text = this.text;
      node.style = this.style;
      node.density = this.density;
      node.overflow = this.overflow;
      node.softWrap = this.softWrap;
      node.maxLines = this.maxLines;
      node.minLines = this.minLines;
      return node;
   }

   @Override
   public final void update(AbstractAction node_) {
      TextNode node = (TextNode)node_;
      boolean textChanged = false;
      boolean drawChanged;
      TextStyle previous = node.style;
      // This is computed before node.style is replaced. A new style reference counts as a draw
      // change only when its fontSpec differs.
      if (this.style != previous) {
         drawChanged = !this.style.fontSpec.sameAs(previous.fontSpec);
      } else {
         drawChanged = false;
      }

      if (!Objects2.equal(node.text, this.text)) {
         node.text = this.text;
         // A new text discards any stored substitution.
         node.substitution = null;
         textChanged = true;
      }

      // This must run before the assignment below, because it compares the old style's layout with
      // the new one.
      boolean layoutChanged = !node.style.isSameLayout(this.style);

      node.style = this.style;
      if (node.minLines != this.minLines) {
         node.minLines = this.minLines;
         layoutChanged = true;
      }

      if (node.maxLines != this.maxLines) {
         node.maxLines = this.maxLines;
         layoutChanged = true;
      }

      if (node.softWrap != this.softWrap) {
         node.softWrap = this.softWrap;
         layoutChanged = true;
      }

      if (!Objects2.equal(node.density, this.density)) {
         node.density = this.density;
         layoutChanged = true;
      }

      if (node.overflow != this.overflow) {
         node.overflow = this.overflow;
         layoutChanged = true;
      }

      if (textChanged || layoutChanged) {
         TextLayoutState manager = node.layoutState();
         manager.text = node.text;
         manager.style = node.style;
         manager.density = node.density;
         manager.overflow = node.overflow;
         manager.softWrap = node.softWrap;
         manager.maxLines = node.maxLines;
         manager.minLines = node.minLines;
         // Shifts the existing flags left by two bits and sets bit 1, so flags of 1 become 6.
         manager.cacheFlags = manager.cacheFlags << 2 | 2L;
         manager.invalidateLayout();
      }

      if (node.attached) {
         // Measure is invalidated for a text change, and for a draw change only when a layout is
         // already cached. An unattached node only records the new values.
         if (textChanged || drawChanged && node.cachedLayout != null) {
            ComposerUtils.invalidateMeasure(node);
         }

         if (textChanged || layoutChanged) {
            JsonUtils.notifyLayout(node);
            AnimationSpecs.invalidateDraw(node);
         }

         // A font change triggers a redraw even when nothing marked the layout as changed.
         if (drawChanged) {
            AnimationSpecs.invalidateDraw(node);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines all seven settings in the same order as equals, then multiplies by 31 once more
      // at the end. Text and density must be non-null here.
      int result = this.text.hashCode() * 31;
      result = StringUtils2.hashInto(this.style, result, 31);
      result = (this.density.hashCode() + result) * 31;
      result = HashMixer.mixBoolean(StringUtils2.hashIntInto(this.overflow, result, 31), 31, this.softWrap);
      return ((result + this.maxLines) * 31 + this.minLines) * 31;
   }
}
