/*
 * Mutable holder whose one public field keeps a StoredValue, null until set.
 */
package unnamed;

public final class ValueHolder2 {
    public StoredValue state;
}
