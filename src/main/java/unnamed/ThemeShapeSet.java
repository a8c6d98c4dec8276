package unnamed;

/** Local whose provided value is wrapped as is, flagging whether it is null. */
public final class ThemeShapeSet extends ValueLocal {
    @Override
    public final StateUpdate createUpdate(Object value) {
        // The null flag is computed per value. The last two arguments are always null and false.
        return new StateUpdate(this, value, value == null, null, false);
    }

    public ThemeShapeSet(Action0 factory) {
        super(factory);
    }
}
