/*
 * Wraps an observable in an adapter and an ObserverImpl and subscribes itself while it is being
 * constructed; it ignores each change notification.
 */
package unnamed;

public final class ObserverBinding extends ObserverBase {
    public final ObserverImpl observer;

    public ObserverBinding(Observable observable) {
        ObserverImpl impl = new ObserverImpl(new ObservableAdapter(observable));
        impl.subscribe(this);
        this.observer = impl;
    }

    @Override
    public final void onChanged(boolean z) {
    }
}
