package unnamed

/**
 * Applies the given transform to the payload of the receiving scope.
 */
internal class ScopeTransform(
    private val transform: (Any?) -> Any?
) {
    suspend fun apply(scope: WorkScope): Any? {
        // Fails with a cast error when the scope is not a WorkScopeImpl.
        return transform((scope as WorkScopeImpl).payload())
    }
}
