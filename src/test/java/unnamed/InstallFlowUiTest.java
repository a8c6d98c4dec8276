/*
 * Robolectric test of InstallFlowUi.onPermissionsResult for location answers. Each call runs the
 * refresh callback, and the resulting messages land on the AppServices message flow. next reads
 * one message per call and blocks until one is there. The rationale flag is switched between the
 * two all-denied calls so that Android either would or would not ask again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valtano.app.ValtanoApp;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallFlowUiTest {
    /**
     * A LinkedHashMap keeps fine before coarse, matching the order of the permission array.
     */
    private static Map<String, Boolean> answers(boolean fine, boolean coarse) {
        Map<String, Boolean> map = new LinkedHashMap<>();
        map.put(StackTraces.locationPermissions[0], fine);
        map.put(StackTraces.locationPermissions[1], coarse);
        return map;
    }

    private static Logger.Message next(Flow flow) throws InterruptedException {
        return (Logger.Message) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void deniedPermissionsSayWhetherAndroidWillStillAsk() throws Exception {
        ValtanoApp app = (ValtanoApp) RuntimeEnvironment.getApplication();
        AppServices services = new AppServices(app);
        // A real created activity, since the rationale check is made against an activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] refreshed = {0};
        Function0<Unit> refresh = () -> {
            refreshed[0]++;
            return Unit.INSTANCE;
        };
        String[] location = StackTraces.locationPermissions;

        InstallFlowUi.onPermissionsResult(refresh, activity, services, app, location, answers(false, true), "Location");
        // With a rationale due, Android would still ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(location[1], true);
        InstallFlowUi.onPermissionsResult(refresh, activity, services, app, location, answers(false, false), "Location");
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(location[1], false);
        InstallFlowUi.onPermissionsResult(refresh, activity, services, app, location, answers(false, false), "Location");

        // Refresh runs once per result, whatever the answer.
        assertEquals(3, refreshed[0]);
        Flow messages = services.getMessages().getMessages();
        assertEquals("Location wasn't allowed.", next(messages).text);
        // The second message is the blocked case: an error with a Settings action.
        Logger.Message blocked = next(messages);
        assertEquals("Location is blocked. You can allow it in Settings.", blocked.text);
        assertEquals(MessageType.Error, blocked.type);
        assertEquals("Settings", blocked.actionLabel);
    }
}
