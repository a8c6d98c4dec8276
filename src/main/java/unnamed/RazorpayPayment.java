/*
 * Holds the three strings a completed payment returns: payment id, order id and signature, as
 * final fields.
 */
package unnamed;

public final class RazorpayPayment {
    public final String paymentId;
    public final String orderId;
    public final String signature;

    public RazorpayPayment(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }
}
