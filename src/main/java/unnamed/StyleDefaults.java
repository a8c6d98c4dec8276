/*
 * Holds the shared default text style, aliasing TextStyleDefaults.standard.
 */
package unnamed;

public abstract class StyleDefaults {
    public static final TextStyleDefaults defaultStyle = TextStyleDefaults.standard;
}
