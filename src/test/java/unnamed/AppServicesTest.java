/*
 * Checks that AppServices reads theme and consent from the rc_prefs SharedPreferences when it is
 * built: the theme is dark unless theme_mode is light, and consent comes from its flag.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.valtano.app.ValtanoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    private final ValtanoApp app = (ValtanoApp) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("rc_prefs", 0);

    @Test
    public void themeIsDarkUnlessStoredAsLightAndConsentIsReadFromPrefs() {
        AppServices fresh = new AppServices(app);
        assertTrue((Boolean) fresh.getDarkTheme().getValue());
        assertFalse((Boolean) fresh.getConsentAccepted().getValue());

        // commit writes synchronously, and a new AppServices is built after it because the values
        // are read at construction.
        prefs.edit().putString("theme_mode", "light").putBoolean("valtano-consent-accepted-v1", true).commit();
        AppServices light = new AppServices(app);
        assertFalse((Boolean) light.getDarkTheme().getValue());
        assertTrue((Boolean) light.getConsentAccepted().getValue());

        // A stored "system" also counts as dark here, like having no value stored.
        prefs.edit().putString("theme_mode", "system").commit();
        assertTrue((Boolean) new AppServices(app).getDarkTheme().getValue());
    }
}
