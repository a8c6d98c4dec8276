/*
 * Empty interface with no members; implementing types share only this marker.
 */
package unnamed;

public interface MessageResult {
}
