/*
 * A marker interface with no members; handleSuccess and executeCall return it.
 */
package unnamed;

public interface Result3 {
}
