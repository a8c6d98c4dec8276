/*
 * Four interpreter operations share this Action subclass, selected by kind. Each constant's
 * operand counts match what its kind reads: one int and two refs for kinds 0 and 2, one int and
 * one ref for kinds 1 and 3. Kind 0 runs an Action0, stores the value at a resolved location and
 * writes it at a slot. Kind 1 copies a location's value into the writer. Kinds 2 and 3 apply an
 * object at a location or at the root scope, then track or close the outcome.
 */
package unnamed;

public final class OpcodeVariant extends Action {

    public static final OpcodeVariant VARIANT_0 = new OpcodeVariant(1, 2, 0);
    public static final OpcodeVariant VARIANT_1 = new OpcodeVariant(1, 1, 1);
    public static final OpcodeVariant VARIANT_2 = new OpcodeVariant(1, 2, 2);
    public static final OpcodeVariant VARIANT_3 = new OpcodeVariant(1, 1, 3);

    public final int kind;

    public OpcodeVariant(int intCount, int objectCount, int kind) {
        super(intCount, objectCount);
        this.kind = kind;
    }

    public void execute(Frame frame, Writer writer, Interpreter interpreter, Tracker tracker, Registry registry) {
    switch (kind) {
        case 0:
            // Ref 0 is the Action0, ref 1 the target location and int 0 the writer slot. The value
            // is assigned to the location, set at that slot and also pushed.
            Object obj = frame.getRef(0);
            OptionalLocation where2 = (OptionalLocation) frame.getRef(1);
            int pc2 = frame.getInt(0);
            Action0 action = (Action0) obj;
            Object value = action.invoke();
            // Null check: a missing location throws NullPointerException before resolve.
            where2.getClass();
            Location loc2 = interpreter.resolve(where2);
            interpreter.assign(loc2, value);
            writer.setAt(pc2, value);
            writer.push(value);
            break;

        case 1:
            where2 = (OptionalLocation) frame.getRef(0);
            pc2 = frame.getInt(0);
            // The writer is opened first, then the value read from the resolved location is put at
            // slot pc2.
            writer.open();
            where2.getClass();
            Location loc3 = interpreter.resolve(where2);
            Object data2 = interpreter.read(loc3);
            writer.put(pc2, data2);
            break;
        
        case 2:
            obj = frame.getRef(0);
            where2 = (OptionalLocation) frame.getRef(1);
            pc2 = frame.getInt(0);
            // An incoming Trackable moves from tracked to pending before apply. A Trackable result
            // is tracked, a Closable one is closed, and any other result is dropped.
            if (obj instanceof Trackable) {
                Trackable t4 = (Trackable) obj;
                tracker.tracked.remove(t4);
                tracker.pending.add(t4);
            }
            loc3 = interpreter.resolve(where2);
            Object zr = interpreter.apply(loc3, pc2, obj);
            if (zr instanceof Trackable) {
                tracker.track((Trackable) zr);
            } else if (zr instanceof Closable) {
                ((Closable) zr).close();
            }
                break;
        
        // Also handles every kind above 3. It applies at interpreter.rootScope instead of a frame
        // location, with the same tracking rules.
        default:
            obj = frame.getRef(0);
            pc2 = frame.getInt(0);
            if (obj instanceof Trackable) {
                Trackable t6 = (Trackable) obj;
                tracker.tracked.remove(t6);
                tracker.pending.add(t6);
            }
            zr = interpreter.apply(interpreter.rootScope, pc2, obj);
            if (zr instanceof Trackable) {
                tracker.track((Trackable) zr);
            } else if (zr instanceof Closable) {
                ((Closable) zr).close();
            }
            break;
    }
    }

    /**
     * Kinds 0 and 1 return the location operand at its frame index; all other kinds defer to
     * Action's lookup.
     */
    public OptionalLocation findLocation(Frame frame) {
        switch (kind) {
            case 0:
            return (OptionalLocation) frame.getRef(1);
            case 1:
            return (OptionalLocation) frame.getRef(0);
            default:
            return super.findLocation(frame);
        }
    }
}
