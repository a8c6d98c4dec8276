/*
 * Declares an empty final implementation of EmptyMarker, holding no state.
 */
package unnamed;

public final class EmptyMarkerImpl implements EmptyMarker {
}
