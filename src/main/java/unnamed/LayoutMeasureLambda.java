/*
 * Runs one layout measurement for a LayoutScope, using a stored measure policy, measure scope and
 * width and height specs. The layout direction and the alignment are not stored; both are read
 * only when invoke runs.
 */
package unnamed;

public final class LayoutMeasureLambda implements OnValueChange {
   public final MeasurePolicy measurePolicy;
   public final MeasureScope measureScope;
   public final LayoutDirectionSource layoutDirectionSource;
   public final int widthSpec;
   public final int heightSpec;
   public final AlignmentHolder alignment;

   public LayoutMeasureLambda(MeasurePolicy measurePolicy, MeasureScope measureScope, LayoutDirectionSource layoutDirectionSource, int widthSpec, int heightSpec, AlignmentHolder alignment) {
      this.measurePolicy = measurePolicy;
      this.measureScope = measureScope;
      this.layoutDirectionSource = layoutDirectionSource;
      this.widthSpec = widthSpec;
      this.heightSpec = heightSpec;
      this.alignment = alignment;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      LayoutScope scope = (LayoutScope)scopeArg;
      // Reading the direction here, not in the constructor, picks up any direction change made
      // between creation and measurement.
      LayoutDirection direction = this.layoutDirectionSource.getLayoutDirection();
      // The alignment is read from its holder at call time, so updates to the holder after
      // construction take effect.
      Alignment value = this.alignment.value;
      ThemeCompose.measure(scope, this.measurePolicy, this.measureScope, direction, this.widthSpec, this.heightSpec, value);
      return UnitValue.INSTANCE;
   }
}
