/*
 * Adapter whose three fields play one of two roles: as a ValueMapper they hold a coroutine
 * context, start mode and block that map launches for a Completer, and as an ErrorCallback they
 * hold a cancellation signal, executor and listener passed on with the failure. Each method casts
 * the fields to its own role's types, so calling the other role's method throws
 * ClassCastException.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;

public final class CredentialCallbackAdapter
implements ErrorCallback,
ValueMapper {
    public final Object signalOrScope;
    public final Object executorOrLimits;
    public final Object callbackOrContext;

    public CredentialCallbackAdapter(Object signalOrScope, Object executorOrLimits, Object callbackOrContext) {
        this.signalOrScope = signalOrScope;
        this.executorOrLimits = executorOrLimits;
        this.callbackOrContext = callbackOrContext;
    }

    @Override
    public Object map(Completer completer) {
        CoroutineContextHolder context = (CoroutineContextHolder) this.signalOrScope;
        StartMode start = (StartMode) this.executorOrLimits;
        BinaryFunction block = (BinaryFunction) this.callbackOrContext;
        CoroutineJob job = (CoroutineJob) context.get(JobKeys.KEY);
        IndexedRunnable cancelTask = new IndexedRunnable(8, job);
        // When the completer's cancellation future completes, a task built from the context's job
        // runs on the completing thread through the direct executor; with no future, no listener
        // is added.
        ListenableFutureBase future = completer.cancellationFuture;
        if (future != null) {
            future.addListener(cancelTask, DirectExecutor.INSTANCE);
        }
        return ObjectsUtil.launchDefault(ListFactory.scopeOf(context), null, start, new SuspendBlock(block, completer, null, 11), 1);
    }

    @Override
    public void onError(Exception exception) {
        CredentialProviderGetRestoreCredentialController.$r8$lambda$Jh_AAZy1dMYZ2AM86jeMkBv3itw((CancellationSignal) this.signalOrScope,
                (Executor) this.executorOrLimits, (Listener2) this.callbackOrContext, exception);
    }
}
