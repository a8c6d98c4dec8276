/*
 * Shared stateless consumer that ignores its value and continuation and returns Unit.INSTANCE.
 */
package unnamed;

public final class NoOpAction implements SuspendConsumer {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object apply(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
