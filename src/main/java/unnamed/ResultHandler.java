/*
 * Gives access to the call in progress and runs it, yielding a Result3.
 */
package unnamed;

public interface ResultHandler {
    Result3 executeCall();

    CallChain getCall();
}
