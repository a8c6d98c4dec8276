/*
 * Drives the account actions on a fully set-up MainActivity against the HTTP backend. A signed-in
 * admin opens two screens and then signs out. Navigation is read from the AppServices back stack
 * after draining the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtano.app.MainActivity;
import com.valtano.app.ValtanoApp;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelActionTest {
    @BeforeClass
    public static void backend() {
        // @BeforeClass runs before any activity or app object is built, so the backend URL and
        // trust store properties are already set when the app reads them.
        StubBackend.start();
    }

    @Test
    public void accountButtonsOpenTheirScreensAndSignOutForgetsTheUserAndGoesHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServices services = activity.notifications;
        MagnifierHandle prefs = ((ValtanoApp) activity.getApplication()).prefs;
        // The only flag set is the third, admin, which matches the /admin page opened below.
        services.onSignedIn(new UserProfile("u1", "Asha Rao", "asha@example.com", "", null, new RoleSet(false, false, true, false, false, false), null));
        assertEquals("u1", services.getSignedInUser().id);
        List<ViewScope> stack = services.getBackStack();

        new ViewModelAction(services, 0).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(MyOrdersScope.INSTANCE, stack.get(stack.size() - 1));
        new ViewModelAction(services, 4).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/admin", ((PageScope) stack.get(stack.size() - 1)).route);

        new ViewModelAction(services, 6).invoke();
        // Sign-out does not finish within one looper pass, so the test polls. It sleeps 20 ms and
        // drains the looper, at most 200 times, which is about 4 s.
        for (int i = 0; i < 200 && services.getSignedInUser() != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(services.getSignedInUser());
        assertNull(prefs.getCachedUser());
        assertEquals(1, stack.size());
        assertSame(HomeScope.INSTANCE, stack.get(0));
    }
}
