/*
 * Static field holding the gateway-name map from PaymentGatewayKt, read once when the class loads.
 */
package unnamed;

import java.util.Map;

public final class PaymentGateway {
    public static final Map gatewayNames = PaymentGatewayKt.getGatewayNames();
}
