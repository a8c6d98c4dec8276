/*
 * Wraps another callback and shuts its executor down once either outcome has been delivered.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends StackTraces {
    public final StackTraces delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(StackTraces delegate, ThreadPoolExecutor executor) {
        super();
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        try {
            // finally runs shutdown even if the delegate throws, and the delegate's exception
            // still propagates. shutdown lets already submitted tasks finish but refuses new ones.
            this.delegate.onFailure(throwable);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(Outcome result) {
        try {
            this.delegate.onSuccess(result);
        } finally {
            this.executor.shutdown();
        }
    }
}
