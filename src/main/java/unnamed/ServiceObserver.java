/*
 * Registers itself with holder's registry on start and unregisters on stop; holder must be set
 * first.
 */
package unnamed;

public final class ServiceObserver extends AbstractAction implements ServiceListener {
    public ServiceHolder holder;

    @Override
    public final void onStart() {
        this.holder.registry.register(this);
    }

    @Override
    public final void onStop() {
        this.holder.registry.unregister(this);
    }
}
