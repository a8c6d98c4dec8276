/*
 * A one-method callback contract with untyped arguments. Implementers cast client and source to
 * the types they expect.
 */
package unnamed;

/** A call made on a bound Play services client; its answer completes the task source. */
public interface ServiceCall {
    void accept(Object client, Object source);
}
