/*
 * Shared defaults: the DefaultSpec instance and a non-filled outline Border.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultSpec DEFAULT_SPEC = DefaultSpec.INSTANCE;

   public static final Border defaultConfig = new Border(210148896, false, BrushStyle.Outline);
}
