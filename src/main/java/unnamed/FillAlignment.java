/*
 * Single shared action built with (3, 0, 2) whose execute passes frame slots 0, 1 and 2 to
 * writer.write, in order, ignoring the other arguments.
 */
package unnamed;

public final class FillAlignment extends Action {

    public static final FillAlignment INSTANCE = new FillAlignment(3, 0, 2);

    @Override
    public final void execute(Frame frame, NodeWriter writer, Interpreter interpreter, Tracker idsTaken,
            Registry materialized) {
        writer.write(frame.get(0), frame.get(1), frame.get(2));
    }

    public FillAlignment(int size, int interval, int align) {
        super(size, interval, align);
    }
}
