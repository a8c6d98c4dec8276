/*
 * Hosts the app's Compose UI and receives checkout results. onCreate sets the system bar styles,
 * then installs the composed content into a ComposeView, either the one already present or a new
 * one. Both payment callbacks read the continuation pending in
 * RazorpayPaymentHandler.activeCheckout and clear it before resuming, so only the first callback
 * for a checkout takes effect. A success resumes it with a RazorpayPayment and an error resumes it
 * with an exception. onStart and onStop switch a shared foreground flag, and handleIntent passes
 * notification extras to the AppServices held in notifications whenever that field is non-null.
 */
package com.valtano.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import unnamed.AppContent;
import unnamed.AppServices;
import unnamed.BitUtils;
import unnamed.ComposeLayout;
import unnamed.Constants2;
import unnamed.DarkDetector;
import unnamed.Destination;
import unnamed.EventChannel;
import unnamed.Failure;
import unnamed.PaymentCallback;
import unnamed.PaymentCancelledException;
import unnamed.RazorpayPayment;
import unnamed.RazorpayPaymentHandler;
import unnamed.ReleaseUtils;
import unnamed.ResultHelper;
import unnamed.StringUtils;
import unnamed.SuspendResult;
import unnamed.SystemBars;

public final class MainActivity extends ComponentActivity implements PaymentResultWithDataListener {
    public AppServices notifications;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both bars pick light or dark content through a DarkDetector: the status bar uses colour
        // 0 for both modes, and the navigation bar uses the SystemBars scrim constants.
        SystemBars.enable(this, SystemBarStyle.auto(0, 0, new DarkDetector(2)), SystemBarStyle.auto(SystemBars.LIGHT_SCRIM, SystemBars.DARK_SCRIM, new DarkDetector(2)));
        super.onCreate(savedInstanceState);
        AppContent content = new AppContent(10, this);
        Function2 composableLambdaImpl = new ComposableLambdaImpl(1957720578, true, content);
        // The first child of the window's content frame decides whether a ComposeView already
        // exists to receive the content.
        ViewGroup root = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View mContent = root.getChildAt(0);
        // Reuse an existing compose root if the activity already has one.
        if (mContent instanceof ComposeView) {
            ComposeView composeView = (ComposeView)mContent;
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambdaImpl);
        } else {
            ComposeView composeView2 = new ComposeView(this);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(composableLambdaImpl);
            View decorView = getWindow().getDecorView();
            // Each owner is tagged on the decor view only when none is attached yet, so the
            // ComposeView can find a lifecycle, ViewModel store and saved-state registry through
            // the view tree.
            if (ReleaseUtils.getLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (BitUtils.getViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ResultHelper.getSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView2, ComposeLayout.defaultParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced, so later getIntent calls see the new one before its
        // extras are processed.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPaymentError(final int code, final String response, final PaymentData data) {
        // Nothing happens without a pending checkout, and clearing the field first means a
        // repeated callback finds null and returns.
        SuspendResult suspendResult = RazorpayPaymentHandler.activeCheckout;
        if (suspendResult != null) {
            RazorpayPaymentHandler.activeCheckout = null;
            // A code of 0 resumes as a cancellation without reading the response.
            if (code == 0) {
                suspendResult.resumeWithException(new PaymentCancelledException());
                return;
            }
            Object description;
            try {
                // Any parse failure is caught as a Failure and then treated like a missing
                // description.
                JSONObject error = new JSONObject(response == null ? "" : response).optJSONObject("error");
                if (error != null) {
                    description = error.optString("description");
                } else {
                    description = null;
                }
            } catch (Throwable e) {
                description = new Failure(e);
            }
            // A blank or missing description becomes null. For example,
            // {"error":{"description":"Payment Cancelled by user"}} matches "cancelled" and
            // resumes with PaymentCancelledException, while {"error":{"description":" "}} gives
            // the generic failure message.
            String string2 = (String) (description instanceof Failure ? null : description);
            String string = null;
            if (string2 != null && !StringUtils.isBlank(string2)) {
                string = string2;
            }
            if (string != null && StringUtils.containsIgnoreCase(string, "cancelled", true)) {
                suspendResult.resumeWithException(new PaymentCancelledException());
            } else {
                Exception exception;
                if (string == null) {
                    exception = new Exception("Payment failed. Please try another method.");
                } else {
                    exception = new Exception(string);
                }
                suspendResult.resumeWithException(exception);
            }
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, final PaymentData data) {
        PaymentCallback suspendResult = RazorpayPaymentHandler.activeCheckout;
        if (suspendResult == null) {
            return;
        }
        RazorpayPaymentHandler.activeCheckout = null;
        JSONObject json;
        // A missing PaymentData or payload falls back to an empty JSON object, so the optString
        // lookups below return defaults instead of failing.
        if (data == null || (json = data.getData()) == null) {
            json = new JSONObject();
        }
        // The payment id is taken from the callback argument first, then from PaymentData, then
        // from the payload's razorpay_payment_id field.
        if (paymentId == null) {
            if (data != null) {
                paymentId = data.getPaymentId();
            }
            if (paymentId == null) {
                paymentId = json.optString("razorpay_payment_id");
            }
        }
        String orderId;
        // Order id and signature come from PaymentData first, and the payload is the fallback.
        // Blank payload values become null.
        if (data == null || (orderId = data.getOrderId()) == null) {
            orderId = json.optString("razorpay_order_id");
            if (StringUtils.isBlank(orderId)) {
                orderId = null;
            }
        }
        String signature;
        if (data == null || (signature = data.getSignature()) == null) {
            String strOptString2 = json.optString("razorpay_signature");
            if (!StringUtils.isBlank(strOptString2)) {
                signature = strOptString2;
            } else {
                signature = null;
            }
        }
        suspendResult.resume(new RazorpayPayment(paymentId, orderId, signature));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Constants2.foreground = true;
    }

    @Override
    public final void onStop() {
        // The flag is cleared before super.onStop, and it is set after super.onStart.
        Constants2.foreground = false;
        super.onStop();
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("open_updates", false)) {
            // The extra is removed once read, so handling the same intent again doesn't send
            // Destination.UPDATES twice.
            intent.removeExtra("open_updates");
            AppServices appServices = this.notifications;
            if (appServices != null) {
                EventChannel eventChannel = appServices.prefs;
                if (eventChannel != null) {
                    eventChannel.send(Destination.UPDATES);
                }
            }
        }
        String stringExtra = intent.getStringExtra("notification_id");
        // Without a notification_id nothing more happens.
        if (stringExtra == null) {
            return;
        }
        String stringExtra2 = intent.getStringExtra("notification_link");
        // The id and link are removed before forwarding, so a re-delivered intent is not handled
        // twice.
        intent.removeExtra("notification_id");
        intent.removeExtra("notification_link");
        AppServices appServices2 = this.notifications;
        if (appServices2 != null) {
            appServices2.handleLink(stringExtra, stringExtra2);
        }
    }
}
