/*
 * An action taking at most 2 arguments, with the minimum forced to 0 by flag 1. It calls the first
 * argument's invoke with the second argument as a key.
 */
package unnamed;

public final class InvokeAction extends Action {
    public static final InvokeAction DEFAULT = new InvokeAction(0, 2, 1);

    public InvokeAction(int minArgs, int maxArgs, int flags) {
        super(minArgs, maxArgs, flags);
    }

    @Override
    public final void execute(Frame frame, Writer writer, Interpreter interpreter, Tracker tracker, Registry registry) {
        ((OnValueChange) frame.getArg(0)).invoke((Key) frame.getArg(1));
    }
}
