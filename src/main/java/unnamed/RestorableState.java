/*
 * Marker interface extending StateContract with no members of its own.
 */
package unnamed;

public interface RestorableState extends StateContract {
}
