/*
 * Checks the value behaviour of three small records: what their constructors accept,
 * field-by-field equals and hashCode, and the exact toString text. Each test builds equal twins
 * and one variant that differs in a single field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SavedRecordsTest {

    @Test
    public void prefillRequiresAllFieldsAndComparesByValue() {
        // A null email must fail at construction with NullPointerException, so a PrefillInfo never
        // holds a missing field.
        assertThrows(NullPointerException.class, () -> new PrefillInfo("Asha", null, "9000000000"));
        PrefillInfo a = new PrefillInfo("Asha", "asha@example.com", "9000000000");
        PrefillInfo b = new PrefillInfo("Asha", "asha@example.com", "9000000000");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new PrefillInfo("Asha", "asha@example.com", "9000000001"));
        assertEquals("Prefill(name=Asha, email=asha@example.com, phone=9000000000)", a.toString());
    }

    @Test
    public void savedLoginUsedAtAnotherTimeIsAnotherEntry() {
        SavedLogin first = new SavedLogin("asha@example.com", "Asha", 1000L);
        assertEquals(first, new SavedLogin("asha@example.com", "Asha", 1000L));
        assertEquals(first.hashCode(), new SavedLogin("asha@example.com", "Asha", 1000L).hashCode());
        // Only the time differs, 1000 against 2000, so the time value is part of equality.
        assertNotEquals(first, new SavedLogin("asha@example.com", "Asha", 2000L));
    }

    @Test
    public void orderItemKeepsSubtotalAsGiven() {
        // The subtotal 20.0 differs from 2 × 10.5 = 21.0 on purpose: the record keeps it as passed
        // and does not recompute it.
        OrderItem item = new OrderItem("Motor", "M-2207", 2, 10.5, 20.0, null);
        assertEquals(20.0, item.subtotal, 0.0);
        assertNotEquals(item, new OrderItem("Motor", "M-2207", 2, 10.5, 21.0, null));
        assertEquals(item.hashCode(), new OrderItem("Motor", "M-2207", 2, 10.5, 20.0, null).hashCode());
        assertEquals("OrderItem(name=Motor, sku=M-2207, quantity=2, unitPrice=10.5, subtotal=20.0, image=null)", item.toString());
    }
}
