/*
 * Collects path commands into a list in call order; each drawing method appends exactly one
 * command object, absolute or relative by method, and close appends the shared ClosePathCommand
 * instance. build copies the list into a new array for a PathData, so commands added afterwards do
 * not reach an already built array.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList commands;

    public PathBuilder(int kind) {
        // kind only sets the list's starting capacity: 32 for 1, 20 for any other value; the list
        // still grows past it.
        switch (kind) {
            case 1:
                commands = new ArrayList<>(32);
                return;
            default:
                commands = new ArrayList<>(20);
                return;
        }
    }

    public PathData build() {
        Object companion = PathData.Companion;
        String[] array = (String[]) commands.toArray(new String[0]);
        return new PathData(array);
    }

    public void close() {
        commands.add(ClosePathCommand.INSTANCE);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        commands.add(new AbsoluteCubicCommand(x1, y1, x2, y2, x3, y3));
    }

    public void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        commands.add(new RelativeCubicCommand(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void horizontalTo(float x) {
        commands.add(new AbsoluteHorizontalCommand(x));
    }

    public void relativeHorizontalTo(float dx) {
        commands.add(new RelativeHorizontalTo(dx));
    }

    public void moveTo(float x, float y) {
        commands.add(new AbsoluteMoveCommand(x, y));
    }

    public void relativeMoveTo(float dx, float dy) {
        commands.add(new RelativeMoveCommand(dx, dy));
    }

    public void lineTo(float x, float y) {
        commands.add(new AbsoluteLineCommand(x, y));
    }

    public void relativeLineTo(float dx, float dy) {
        commands.add(new RelativeLineCommand(dx, dy));
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        commands.add(new AbsoluteSmoothQuadCommand(x1, y1, x2, y2));
    }

    public void relativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        commands.add(new RelativeSmoothQuadCommand(dx1, dy1, dx2, dy2));
    }

    // Entries are stored in pairs; removes every pair whose first entry equals the name, ignoring case.
    public void removeOperation(String operation) {
        int i = 0;
        while (i < commands.size()) {
            if (operation.equalsIgnoreCase((String) commands.get(i))) {
                commands.remove(i);
                commands.remove(i);
                // Example: with name a, the pair a,1 at index 0 is removed, i drops to -2 and the
                // increment returns it to 0, so the pair that shifted into index 0 is checked
                // next.
                i -= 2;
            }
            i += 2;
        }
    }

    public void verticalTo(float y) {
        commands.add(new VerticalToSegment(y));
    }

    public void relativeVerticalTo(float dy) {
        commands.add(new RelativeVerticalCommand(dy));
    }
}
