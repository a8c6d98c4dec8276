/*
 * Checked exception with a fixed message reporting that a payment was cancelled.
 */
package unnamed;

public final class PaymentCancelledException extends Exception {
    public PaymentCancelledException() {
        super("Payment was cancelled.");
    }
}
