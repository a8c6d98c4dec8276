/*
 * Names the two axes, Width and Height; the enum holds no data.
 */
package unnamed;

public enum Dimension {
    Width,
    Height
}
