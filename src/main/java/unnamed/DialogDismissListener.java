/*
 * Forwards every dialog dismissal to OpinionatedSoln.d from the Razorpay library.
 */
package unnamed;

import android.content.DialogInterface;

import com.razorpay.OpinionatedSoln;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final void onDismiss(DialogInterface dialog) {
        OpinionatedSoln.d(dialog);
    }
}
