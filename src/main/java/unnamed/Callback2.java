package unnamed;

/** Callback whose only required member is close(); the other hooks default to doing nothing. */
public interface Callback2 {
    public abstract void close();

    /**
     * Returns 0 unless an implementation overrides it.
     */
    default public int getFlags() {
        return 0;
    }

    default public void onTick(long time, int count) {
    }

    default public void onEvent(Event event) {
    }

}
