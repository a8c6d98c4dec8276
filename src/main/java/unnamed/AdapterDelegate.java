/*
 * A marker interface with no members; Adapter holds one.
 */
package unnamed;

public interface AdapterDelegate {
}
