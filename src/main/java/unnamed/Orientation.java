/*
 * Three constants naming a vertical, horizontal or both-ways direction.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal,
    Both
}
