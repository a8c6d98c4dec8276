/*
 * Groups a data source and an event handler with an offset state starting at 0.0 and a fling spec
 * built from FlingDefaults.Default, all fixed at construction.
 */
package unnamed;

public final class ScrollStateHolder {
    public final DataSource dataSource;
    public final EventHandler eventHandler;
    public final FlingSpec flingSpec;
    public final FloatHolder offsetState;

    public ScrollStateHolder(DataSource dataSource, EventHandler eventHandler) {
        FlingSpec flingSpec = new FlingSpec(FlingDefaults.Default);
        this.dataSource = dataSource;
        this.eventHandler = eventHandler;
        this.offsetState = new FloatHolder(0.0f);
        this.flingSpec = flingSpec;
    }
}
