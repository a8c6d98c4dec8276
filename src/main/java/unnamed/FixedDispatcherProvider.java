package unnamed;

/**
 * Stateless singleton, so every caller shares INSTANCE and gets DefaultDispatchers as the fallback
 * context.
 */
public final class FixedDispatcherProvider implements CoroutineScope {
    public static final FixedDispatcherProvider INSTANCE = new FixedDispatcherProvider();

    @Override
    public final CoroutineContextHolder getFallbackContext() {
        return DefaultDispatchers.INSTANCE;
    }
}
