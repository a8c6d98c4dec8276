/*
 * Exercises MagnifierHandle over a real SharedPreferences file under Robolectric: device id
 * creation, the cached user read back through SessionCache, pending edits and notification id
 * sets. Each test writes through the handle and reads back either through it or straight from the
 * preferences, so the stored keys and formats are checked as well as the round trip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreTest {
    private SharedPreferences prefs;
    private MagnifierHandle store;

    @Before
    public void setUp() {
        prefs = ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("rc_prefs", 0);
        // commit() clears the file before the handle is built, so no value left by another test is
        // seen.
        prefs.edit().clear().commit();
        store = new MagnifierHandle(18, prefs);
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        String id = store.getOrCreateDeviceId();
        assertEquals(id, store.getOrCreateDeviceId());
        assertEquals(id, prefs.getString("device_id", null));
    }

    @Test
    public void cachedUserRoundTripsAndRejectsBadEntries() {
        UserProfile user = new UserProfile("u1", "Asha", "a@x.in", "99", null, AppUtils.parseRoles(null), "asha");
        store.setCachedUser(user.toJson().toString());
        assertEquals(user, SessionCache.cachedUser(store));
        store.setCachedUser("{not json");
        assertNull(SessionCache.cachedUser(store));
        // Replacing the quoted id "u1" with blanks still leaves valid JSON, so the null here comes
        // from the blank id being refused, not from a parse failure.
        store.setCachedUser(user.toJson().toString().replace("\"u1\"", "\"  \""));
        assertNull(SessionCache.cachedUser(store));
        store.setCachedUser(null);
        assertNull(SessionCache.cachedUser(store));
    }

    @Test
    public void pendingEditsAndNotificationKeys() {
        store.setPendingProfileEdit("{\"name\":\"B\"}");
        assertEquals("{\"name\":\"B\"}", store.getPendingProfileEdit());
        store.setPendingProfileEdit(null);
        assertNull(store.getPendingProfileEdit());

        assertTrue(store.getPendingReadNotificationIds().isEmpty());
        store.setPendingReadNotificationIds(Collections.singleton("n1"));
        assertEquals(Collections.singleton("n1"), store.getPendingReadNotificationIds());

        // Written raw as one comma-separated string: the empty and blank pieces are dropped and
        // order is kept, which gives [a, b].
        prefs.edit().putString("shown_notification_ids", "a,, ,b").commit();
        assertEquals(Arrays.asList("a", "b"), store.getShownNotificationIds());
    }
}
