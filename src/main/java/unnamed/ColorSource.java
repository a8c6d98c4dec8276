/*
 * Extends BaseSource with one accessor that yields a StyleValue color.
 */
package unnamed;

public interface ColorSource extends BaseSource {
    StyleValue getColor();
}
