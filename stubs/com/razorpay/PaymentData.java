/*
 * Stand-in for the Razorpay Checkout SDK (not available here): the data that comes with a payment result.
 */
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private final JSONObject data;

    public PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getPaymentId() {
        return data.optString("razorpay_payment_id", null);
    }

    public String getOrderId() {
        return data.optString("razorpay_order_id", null);
    }

    public String getSignature() {
        return data.optString("razorpay_signature", null);
    }
}
