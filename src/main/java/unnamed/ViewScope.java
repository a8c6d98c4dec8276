/*
 * A marker for navigation targets; the scopes sent through the event channel implement it.
 */
package unnamed;

public interface ViewScope {
}
