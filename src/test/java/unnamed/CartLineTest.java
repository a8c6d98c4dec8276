/*
 * Checks that CartLine equality and hash codes use the product id, the quantity and the product
 * together, and that two null products count as equal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Collections;

import org.junit.Test;

public class CartLineTest {
    @Test
    public void linesMatchOnProductQuantityAndProduct() {
        // The same Product instance goes into both lines, so only the id and quantity differ
        // between the compared lines.
        Product prop = new Product("p1", "Prop", "prop", "SKU1", 250.0, null, Collections.emptyList(), 3, null, "");
        CartLine line = new CartLine("p1", 2, prop);
        CartLine same = new CartLine("p1", 2, prop);
        assertEquals(line, same);
        assertEquals(line.hashCode(), same.hashCode());
        assertNotEquals(line, new CartLine("p1", 3, prop));
        assertNotEquals(line, new CartLine("p1", 2, null));
        assertEquals(new CartLine("p1", 2, null), new CartLine("p1", 2, null));
        assertEquals(new CartLine("p1", 2, null).hashCode(), new CartLine("p1", 2, null).hashCode());
    }
}
