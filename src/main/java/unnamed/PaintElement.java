/*
 * A modifier element that describes painting with a color, an optional brush, an alpha fixed at 1,
 * and a shape. create builds a PaintNode from these values. update copies them onto an existing
 * node, invalidates the node only when the shape differs, and then applies the paint.
 */
package unnamed;

final class PaintElement extends ModifierElement {
   public final long color;
   public final Brush brush;
   public final float alpha;
   public final Shape shape;

   // bits in defaults mark arguments that take their default value
   public PaintElement(long color, BrushImpl brush, Shape shape, int defaults) {
      super();
      long resolvedColor = (defaults & 1) != 0 ? ColorMath.UNSPECIFIED : color;
      BrushImpl resolvedBrush = (defaults & 2) != 0 ? null : brush;
      this.color = resolvedColor;
      this.brush = resolvedBrush;
      this.alpha = 1.0F;
      this.shape = shape;
   }

   @Override
   public final boolean equals(Object other) {
      PaintElement that;
      if (other instanceof PaintElement) {
         that = (PaintElement)other;
      } else {
         that = null;
      }

      if (that == null) {
         return false;
      } else {
         // The color is compared through ColorMath.equalsColor rather than as a raw long.
         return ColorMath.equalsColor(this.color, that.color) && SharedUtils.equal(this.brush, that.brush) && this.alpha == that.alpha && SharedUtils.equal(this.shape, that.shape);
      }
   }

   @Override
   public final AbstractAction create() {
      PaintNode node = new PaintNode();
      node.color = this.color;
      node.brush = this.brush;
      node.alpha = this.alpha;
      node.shape = this.shape;
      node.intrinsicSize = 9205357640488583168L;
      return node;
   }

   @Override
   public final void update(AbstractAction action) {
      PaintNode node = (PaintNode)action;
      node.color = this.color;
      node.brush = this.brush;
      node.alpha = this.alpha;
      // Only a changed shape triggers invalidation. Color, brush and alpha are copied without it,
      // and applyPaint still runs on every update.
      if (!SharedUtils.equal(node.shape, this.shape)) {
         node.shape = this.shape;
         ComposerUtils.invalidate(node);
      }

      AnimationSpecs.applyPaint(node);
   }

   @Override
   public final int hashCode() {
      int seed = ColorMath.SEED;
      int result = Long.hashCode(this.color) * 31;
      Brush brush = this.brush;
      result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
      // Hashes the color, brush, alpha and shape, the same fields equals compares.
      return this.shape.hashCode() + HapticTarget.combine(this.alpha, result, 31);
   }
}
