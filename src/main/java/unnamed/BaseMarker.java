/*
 * Abstract base that implements Marker without adding any members.
 */
package unnamed;

public abstract class BaseMarker
implements Marker {
}
