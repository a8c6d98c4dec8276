/*
 * Holds a starting Ref along with a mutable current Ref that begins equal to it.
 */
package unnamed;

public final class RefPair {
    public Ref current;
    public final Ref first;

    public RefPair(Ref ref) {
        this.first = ref;
        this.current = ref;
    }
}
