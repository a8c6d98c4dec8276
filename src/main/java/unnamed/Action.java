/*
 * Base for commands that accept an argument count range and run against a frame, writer,
 * interpreter, tracker and registry. Subclasses supply execute, and the string form is the runtime
 * class's simple name.
 */
package unnamed;

public abstract class Action {
    public final int minArgs;
    public final int maxArgs;

    public Action(int minArgs, int maxArgs, int flags) {
        // Bit 1 of flags forces minArgs to 0 and bit 2 forces maxArgs to 0, so (3, 5) with flags 1
        // becomes (0, 5).
        this((flags & 1) != 0 ? 0 : minArgs, (flags & 2) != 0 ? 0 : maxArgs);
    }

    public Action(int minArgs, int maxArgs) {
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public OptionalLocation findLocation(Frame frame) {
        return null;
    }

    public abstract void execute(Frame frame, Writer writer, 
                                 Interpreter interpreter, 
                                 Tracker tracker, 
                                 Registry registry);

    @Override
    public final String toString() {
        String simpleName = Reflect.of(getClass()).simpleName();
        return simpleName == null ? "" : simpleName;
    }
}
