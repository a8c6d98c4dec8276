/*
 * Runnable that defers one of two CoreInitializer calls with the stored context: kind 0 calls b,
 * and any other kind calls a.
 */
package unnamed;

import android.content.Context;

import com.razorpay.CoreInitializer;

public final class InitTask implements Runnable {
    public final int kind;
    public final Context context;
    public final CoreInitializer initializer;

    public InitTask(CoreInitializer coreInitializer, Context context, int kind) {
        this.kind = kind;
        this.initializer = coreInitializer;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CoreInitializer.b(this.initializer, this.context);
                return;
            // Every kind except 0 lands here, including negative values.
            default:
                CoreInitializer.a(this.initializer, this.context);
                return;
        }
    }
}
