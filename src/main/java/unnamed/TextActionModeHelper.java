/*
 * Holds an Android view, action and dismiss callbacks, and three ActionTask objects built with
 * codes 0, 1 and 2, the first wrapped in a LazyValue. handle runs its work through the TaskMutex:
 * it wraps a HandleCoroutine for the given context in a MutexTask and runs it scoped. It returns
 * the suspension marker if that suspends and Unit otherwise.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class TextActionModeHelper implements SuspendingCallback {
    public ActionMode actionMode;
    public ActionModeCallback callback;
    public Runnable pendingRunnable;
    public final View view;
    public final Function1 onAction;
    public final Action0 onDismiss;
    public final TaskMutex mutex;
    public final LazyValue lazyMenu;
    public final ActionTask showTask;
    public final ActionTask hideTask;

    public TextActionModeHelper(View view, Function1 onAction, Action0 onDismiss) {
        this.view = view;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.mutex = new TaskMutex();
        this.lazyMenu = new LazyValue(new ActionTask(this, 0));
        this.showTask = new ActionTask(this, 1);
        this.hideTask = new ActionTask(this, 2);
    }

    @Override
    public final Object handle(ActionContext actionContext, Continuation continuation) {
        HandleCoroutine block = new HandleCoroutine(this, actionContext, null, 1);
        TaskMutex mutex = this.mutex;
        Object withLock = Coroutines.runScoped(new MutexTask(mutex, block, null, 3), continuation);
        return withLock == CoroutineSingletons.COROUTINE_SUSPENDED ? withLock : Unit.INSTANCE;
    }
}
