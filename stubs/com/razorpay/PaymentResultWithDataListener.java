/*
 * Stand-in for the Razorpay Checkout SDK (not available here): the result callback an activity implements.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String paymentId, PaymentData data);

    void onPaymentError(int code, String response, PaymentData data);
}
