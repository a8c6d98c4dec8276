/*
 * Abstract pair of hooks, begin and end, that subclasses implement.
 */
package unnamed;

public abstract class ActionCallbacks {

    public abstract void begin();

    public abstract void end();
}
