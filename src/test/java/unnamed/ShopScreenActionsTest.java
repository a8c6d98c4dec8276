/*
 * Drives the shop's quantity and cart callbacks directly, without any UI. A product quantity
 * picker is clamped to stock, and then the cart line in AppServices is added, resized and removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.valtano.app.ValtanoApp;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopScreenActionsTest {
    @Test
    public void productQuantityStaysWithinStockThenTheCartLineIsAddedChangedAndRemoved() {
        // The cast relies on Robolectric creating the app's own ValtanoApp, because no @Config
        // overrides the application here.
        AppServices services = new AppServices((ValtanoApp) RuntimeEnvironment.getApplication());
        Product product = new Product("p1", "Motor", "motor", "M-1", 500.0, 450.0, Collections.emptyList(), 5, null, "");
        MutableState<Object> quantity = SnapshotStateKt.mutableStateOf(1, SnapshotStateKt.structuralEqualityPolicy());
        QuantityChange pick = new QuantityChange(1, product, quantity);
        // Stock is 5 here, so 9 is clamped down to 5 and 0 is raised to the minimum of 1.
        pick.invoke(9);
        assertEquals(5, quantity.getValue());
        pick.invoke(0);
        assertEquals(1, quantity.getValue());
        pick.invoke(3);

        new Listener2(services, product, quantity, 11).invoke();
        assertEquals(3, services.getCartItems().get(0).quantity);
        // The cart line has its own cap of 99, not the product's stock of 5, so 150 becomes 99.
        new QuantityChange(0, services, services.getCartItems().get(0)).invoke(150);
        assertEquals(99, services.getCartItems().get(0).quantity);
        new CartItemAction(services, services.getCartItems().get(0), 1).invoke();
        assertTrue(services.getCartItems().isEmpty());
    }
}
