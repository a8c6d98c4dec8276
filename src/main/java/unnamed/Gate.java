/*
 * Boolean switch read through isEnabled, with a shared AlwaysTrue instance as defaultGate.
 */
package unnamed;

public interface Gate {
    AlwaysTrue defaultGate = new AlwaysTrue();

    boolean isEnabled();
}
