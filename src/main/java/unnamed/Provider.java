/*
 * Looks up a Point from an int through its single get method.
 */
package unnamed;

public interface Provider {
    Point get(int i);
}
