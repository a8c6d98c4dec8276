/*
 * Mutable box holding a single nullable Integer value.
 */
package unnamed;

public final class IntegerHolder {

    public Integer value;
}
