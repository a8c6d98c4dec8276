/*
 * Tests PaymentUiKt.availableGateways, which returns pairs whose first item is a gateway id, in a
 * fixed order. config builds a PaymentConfig in which only the gateway and wallet flags under test
 * vary, and ids pulls out the first item of each pair.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import org.junit.Test;

public class PaymentGatewaysTest {
    private static PaymentConfig config(boolean razorpay, GatewayConfig cashfree, boolean walletShop, boolean walletServices, boolean manual) {
        ManualPaymentConfig manualConfig = new ManualPaymentConfig(manual, "UPI / bank transfer", "", "", "", "", "", "");
        // The second GatewayConfig is disabled, and every other field is fixed so that only the
        // arguments above matter.
        return new PaymentConfig(razorpay, 2.0, cashfree, new GatewayConfig(false, false, false, 0.0), manualConfig, true, walletShop, walletServices, false, false, false, false, 0.0, 0.0, false, false, false, "");
    }

    private static List<Object> ids(List gateways) {
        List<Object> ids = new ArrayList<>();
        for (Object gateway : gateways) {
            ids.add(((Pair) gateway).getFirst());
        }
        return ids;
    }

    @Test
    public void gatewaysFollowShopOrServicesFlagsAndSignIn() {
        // Wallet is enabled for services but not for the shop.
        PaymentConfig config = config(true, new GatewayConfig(true, false, true, 1.5), false, true, true);
        // Order is razorpay, cashfree, wallet, manual. Wallet appears only when both booleans are
        // true, and a false first boolean also removes cashfree.
        assertEquals(List.of("razorpay", "cashfree", "wallet", "manual"), ids(PaymentUiKt.availableGateways(config, true, true)));
        assertEquals(List.of("razorpay", "cashfree", "manual"), ids(PaymentUiKt.availableGateways(config, true, false)));
        assertEquals(List.of("razorpay", "manual"), ids(PaymentUiKt.availableGateways(config, false, true)));
        // With no config, no gateways are offered.
        assertEquals(List.of(), PaymentUiKt.availableGateways(null, true, true));
    }
}
