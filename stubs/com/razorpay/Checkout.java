/*
 * Stand-in for the Razorpay Checkout SDK (a billing service, not available here). open() shows no payment page: it
 * answers through the activity's PaymentResultWithDataListener that the payment was not made (code 0, the sheet
 * closed). Only a test's own call to answerPaidOnce may make the next open() answer paid.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private static PaymentData paidAnswer;
    private String keyId;

    public static void preload(Context context) {
    }

    /** For tests only: the next open() answers paid with this data. */
    public static void answerPaidOnce(JSONObject data) {
        paidAnswer = new PaymentData(data);
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (keyId == null || keyId.isEmpty()) {
            throw new IllegalStateException("No key id");
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData paid = paidAnswer;
        paidAnswer = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid != null) {
                listener.onPaymentSuccess(paid.getPaymentId(), paid);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, null, null);
            }
        });
    }
}
