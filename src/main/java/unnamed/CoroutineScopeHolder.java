/*
 * Holds an HTTP client together with a coroutine scope built once per instance from a shared
 * context, the main and IO dispatchers and a new job.
 */
package unnamed;

public final class CoroutineScopeHolder {
    public static final ScopeContext SHARED_CONTEXT = new ScopeContext(Alignments.INSTANCE, 0);
    public final HttpClient client;
    public final CoroutineScope scope;

    public CoroutineScopeHolder(HttpClient httpClient) {
        this.client = httpClient;
        this.scope = CoroutineUtils.createScope(Codecs.merge(SHARED_CONTEXT, MainDispatchers.DEFAULT)
                .plus(IoDispatchers.IO)
                .plus(new Job(null)));
    }
}
