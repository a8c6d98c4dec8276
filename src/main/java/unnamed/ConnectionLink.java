/*
 * Declares one operation, invalidate, which takes no arguments and returns nothing.
 */
package unnamed;

public interface ConnectionLink {
    void invalidate();
}
