/*
 * Captures every argument of a SharedUtils.ItemList call, so the same item list can be composed
 * again later with a new Composer. Calling invoke replays the stored arguments against that
 * composer, after passing both flag words through ComposerUtils.changedFlags.
 */
package unnamed;

import java.util.Map;

public final class ItemListLambda implements TwoArgLambda {
   public final Modifier modifier;
   public final ColorScheme colors;
   public final OnValueChange onChange;
   public final boolean enabled;
   public final Map extras;
   public final ItemsSpec items;
   public final int padding;
   public final boolean visible;
   public final int width;
   public final int height;
   public final AlignmentSpec alignment;
   public final OnValueChange style;
   public final int flags;
   public final int mask;

   public ItemListLambda(Modifier modifier, ColorScheme colors, OnValueChange onChange, boolean enabled, Map extras, ItemsSpec items, int padding, boolean visible, int width, int height, AlignmentSpec alignment, OnValueChange style, int flags, int mask) {
      this.modifier = modifier;
      this.colors = colors;
      this.onChange = onChange;
      this.enabled = enabled;
      this.extras = extras;
      this.items = items;
      this.padding = padding;
      this.visible = visible;
      this.width = width;
      this.height = height;
      this.alignment = alignment;
      this.style = style;
      this.flags = flags;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is forced on in flags before conversion. The mask is converted unchanged.
      int updatedFlags = ComposerUtils.changedFlags(this.flags | 1);
      int updatedMask = ComposerUtils.changedFlags(this.mask);
      SharedUtils.ItemList(this.modifier, this.colors, this.onChange, this.enabled, this.extras, this.items, this.padding, this.visible, this.width, this.height, this.alignment, this.style, composer, updatedFlags, updatedMask);
      return UnitValue.INSTANCE;
   }
}
