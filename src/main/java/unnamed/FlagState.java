/*
 * An observable value that also reports whether it is available.
 */
package unnamed;

public interface FlagState extends ObservableValue {
    boolean isAvailable();
}
