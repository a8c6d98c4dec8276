package unnamed;

/** Marker interface. */
public interface ScopedSource extends ModifierMarker {
}
