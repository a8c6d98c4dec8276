/*
 * A one-method interface that gives a text colour as a long.
 */
package unnamed;

public interface Callback3 {
    long getTextColor();
}
