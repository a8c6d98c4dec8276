/*
 * Immutable value holder for a change-size animation setting: an alignment, a size function and a
 * finite animation spec. Equality, hashing and the text form cover those three fields plus a clip
 * flag that is fixed at true and has no field of its own.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class ChangeSizeParams {
   public final Alignment alignment;
   public final Function1 size;
   public final FiniteAnimationSpec animationSpec;

   public ChangeSizeParams(Alignment alignment, Function1 size, FiniteAnimationSpec animationSpec) {
      this.alignment = alignment;
      this.size = size;
      this.animationSpec = animationSpec;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChangeSizeParams)) {
         return false;
      } else {
         ChangeSizeParams params = (ChangeSizeParams)other;
         boolean same;
         // The animation spec's own equals is called directly, so this.animationSpec must be
         // non-null when two distinct objects are compared.
         if (ObjectsUtil.areEqual(this.alignment, params.alignment) && ObjectsUtil.areEqual(this.size, params.size) && this.animationSpec.equals(params.animationSpec)) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      // Every field's hashCode is called, so none may be null; the constant true term matches the
      // clip=true shown in toString.
      return (((this.alignment.hashCode() * 31 + this.size.hashCode()) * 31 + this.animationSpec.hashCode()) * 31 + Boolean.hashCode(true));
   }

   @Override
   public final String toString() {
      return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
   }
}
