/*
 * Stand-in for the Razorpay Checkout SDK (a billing service, not available here). open() shows no payment page: it
 * answers through the activity's PaymentResultWithDataListener that the payment was not made (code 0, the sheet
 * closed). Only a test's own call to answerPaidOnce may make the next open() answer paid (with fixed data, or with data
 * made from the options open() gets, as a real checkout signs the order it was opened for; or, given the merchant's key
 * secret, the paid answer carries the opened order's id and the signature Razorpay makes on it (hex HMAC-SHA256 of
 * "orderId|paymentId").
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
    private static java.util.function.Function<JSONObject, JSONObject> paidAnswerForOptions;
    private static String paidPaymentId;
    private static String paidKeySecret;
    private String keyId;

    /**
     * An empty body in this stub; the Razorpay SDK uses preload to load its checkout ahead of the
     * first open().
     */
    public static void preload(Context context) {
    }

    /** For tests only: the next open() answers paid with this data. */
    public static void answerPaidOnce(JSONObject data) {
        paidAnswer = new PaymentData(data);
    }

    /** For tests only: the next open() answers paid with the data this makes from open()'s options. */
    public static void answerPaidOnce(java.util.function.Function<JSONObject, JSONObject> answer) {
        paidAnswerForOptions = answer;
    }

    /** For tests only: the next open() answers paid with this payment id, signed for the opened order with the key secret. */
    public static void answerPaidOnce(String paymentId, String keySecret) {
        paidPaymentId = paymentId;
        paidKeySecret = keySecret;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (keyId == null || keyId.isEmpty()) {
            throw new IllegalStateException("No key id");
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData paid = paidPaymentId != null ? signedAnswer(options.optString("order_id"), paidPaymentId, paidKeySecret)
                : paidAnswer != null || paidAnswerForOptions == null ? paidAnswer : new PaymentData(paidAnswerForOptions.apply(options));
        paidAnswer = null;
        paidAnswerForOptions = null;
        paidPaymentId = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid != null) {
                listener.onPaymentSuccess(paid.getPaymentId(), paid);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, null, null);
            }
        });
    }

    private static PaymentData signedAnswer(String orderId, String paymentId, String keySecret) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(keySecret.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = java.util.HexFormat.of().formatHex(mac.doFinal((orderId + "|" + paymentId).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return new PaymentData(new JSONObject().put("razorpay_payment_id", paymentId).put("razorpay_order_id", orderId)
                    .put("razorpay_signature", signature));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
