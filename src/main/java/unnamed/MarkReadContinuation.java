/*
 * Stores the state of AuthRepository.markNotificationsRead while suspended. invokeSuspend records
 * the resumed result, sets label's sign bit and calls markNotificationsRead again with a null
 * argument and itself.
 */
package unnamed;

public final class MarkReadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public MarkReadContinuation(AuthRepository authRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markNotificationsRead(null, this);
    }
}
