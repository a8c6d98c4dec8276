/*
 * Supplies callers with a shared AppScope and the AppDispatchers to run work on.
 */
package unnamed;

public interface ScopeProvider {
   AppScope getScope();

   AppDispatchers getDispatchers();
}
