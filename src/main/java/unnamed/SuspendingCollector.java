/*
 * Forwards each emitted value to a SuspendingSource's collect. When collect returns the suspension
 * marker, emit passes it through so the caller suspends; any other result becomes the unit value.
 */
package unnamed;

public final class SuspendingCollector implements Scope2 {
   public final SuspendingSource source;

   public SuspendingCollector(SuspendingSourceImpl source) {
      this.source = source;
   }

   @Override
   public final Object emit(Object value, Continuation2 continuation) {
      Object result = this.source.collect(continuation, value);
      return result == CoroutineSingletons2.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }
}
