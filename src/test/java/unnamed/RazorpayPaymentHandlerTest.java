package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RazorpayPaymentHandlerTest {
    @Test
    public void policiesCompareByKind() {
        String a = new String("x");
        String b = new String("x");
        assertFalse(RazorpayPaymentHandler.neverEqualPolicy.equivalent(a, a));
        assertFalse(RazorpayPaymentHandler.referentialEqualityPolicy.equivalent(a, b));
        assertTrue(RazorpayPaymentHandler.referentialEqualityPolicy.equivalent(a, a));
        assertTrue(RazorpayPaymentHandler.structuralEqualityPolicy.equivalent(a, b));
        assertEquals("NeverEqualPolicy", RazorpayPaymentHandler.neverEqualPolicy.toString());
        assertEquals("StructuralEqualityPolicy", RazorpayPaymentHandler.structuralEqualityPolicy.toString());
        assertEquals("TimeSource(System.nanoTime())", RazorpayPaymentHandler.timeSource.toString());
    }

    @Test
    public void aCheckoutThatCannotOpenCancelsTheWaiterBeforeItAndLeavesNoneBehind() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompletableDeferred<Object> earlier = CompletableDeferredKt.CompletableDeferred(null);
        RazorpayPaymentHandler.activeCheckout = earlier;
        try {
            // The checkout stand-in refuses to open without a key id.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                RazorpayPaymentHandler.startCheckout(activity, "", new JSONObject(), continuation));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Razorpay checkout is unavailable.", e.getMessage());
        }
        assertTrue(earlier.getCompletionExceptionOrNull() instanceof PaymentCancelledException);
        assertNull(RazorpayPaymentHandler.activeCheckout);
    }
}
