/*
 * Exposes one ThemeShapeSet instance, created once when the class loads, for shared use.
 */
package unnamed;

public abstract class Defaults {
    public static final ThemeShapeSet SHARED_FLOW = new ThemeShapeSet(new ShapeBuilder(26));
}
