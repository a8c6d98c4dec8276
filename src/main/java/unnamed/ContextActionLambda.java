/*
 * A no-argument callback that builds an implicit Intent for its id, starts it from the stored
 * context and returns Unit.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** ids 2 and 4 open the dialer on the repair line, id 3 a mail to support; nothing happens without an app for it. */
public final class ContextActionLambda implements Function0 {
    public final Context context;
    public final int id;

    public ContextActionLambda(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        // Any other id throws before anything starts; for example, id 1 gives "Unknown action id
        // 1".
        switch (this.id) {
            case 2:
            case 4:
                // ACTION_DIAL only fills in the number; the user must still place the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+915550123456"));
                break;
            case 3:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@aeroshop.example"));
                break;
            default:
                throw new IllegalStateException("Unknown action id " + this.id);
        }
        try {
            // NEW_TASK lets startActivity succeed from a context that is not an Activity, such as
            // the application context.
            this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
        }
        return Unit.INSTANCE;
    }
}
