/*
 * Marker interface that adds no members to what ModifierMarker declares.
 */
package unnamed;

public interface Bindable extends ModifierMarker {

}
