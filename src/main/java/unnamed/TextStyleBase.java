/*
 * Abstract base that builds its BaseStyle with all three arguments null.
 */
package unnamed;

public abstract class TextStyleBase extends BaseStyle {
    protected TextStyleBase() {
        super(null, null, null);
    }
}
