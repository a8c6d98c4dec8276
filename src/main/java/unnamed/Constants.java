/*
 * Holds shared static instances: three ComposerEmpty values built with 22, 23 and 24, and one
 * default BaseStyle.
 */
package unnamed;

public final class Constants {

    public static final ComposerEmpty primaryShape = new ComposerEmpty(22);
    public static final ComposerEmpty secondaryShape = new ComposerEmpty(23);
    public static final ComposerEmpty tertiaryShape = new ComposerEmpty(24);
    public static final BaseStyle defaultStyle = new BaseStyle();
}
