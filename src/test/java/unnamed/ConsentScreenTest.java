/*
 * Robolectric Compose tests for the privacy consent screen. render builds a fresh AppServices, an
 * agreed state starting false and a callback that counts into agreed, then shows the screen inside
 * the app theme. The tests find nodes by exact text and click them. They then check the callback
 * count, the consent flag in memory and in shared preferences, and the navigation events the links
 * emit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeContentTestRule;
import com.valtano.app.ValtanoApp;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ConsentScreenTest {
    /**
     * Not annotated on its own: it runs only inside the chain below, so the activity it launches
     * is registered first.
     */
    private final ComposeContentTestRule rule = AndroidComposeTestRule_androidKt.createComposeRule();

    @Rule
    public final RuleChain rules = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ComponentActivity.class));
        }
    }).around(rule);

    private final ValtanoApp app = (ValtanoApp) RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the lambda increment the count, since lambdas can capture only
     * effectively final variables.
     */
    private final int[] agreed = new int[1];

    private AppServices render() {
        AppServices services = new AppServices(app);
        // Checkbox state handed to the screen. Starting at FALSE is what keeps the agree button
        // disabled at first.
        MutableState agreedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        PrivacyConsentScreen screen = new PrivacyConsentScreen(services, () -> {
            agreed[0]++;
            return Unit.INSTANCE;
        }, agreedState, 0);
        rule.setContent((composer, changed) -> {
            // The screen is invoked with ColumnScopeInstance as its column receiver and a changed
            // mask of 0.
            AppTheme.ThemedContent(true, (inner, innerChanged) -> screen.invoke(ColumnScopeInstance.INSTANCE, inner, 0), composer, 0);
            return Unit.INSTANCE;
        });
        return services;
    }

    private SemanticsNodeInteraction text(String text) {
        // Exact, case-sensitive match on the merged semantics tree.
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    @Test
    public void agreeStaysDisabledUntilTheBoxIsTickedThenStoresConsent() {
        AppServices services = render();
        text("DPDP PRIVACY").assertExists("");
        text("Welcome to Skyvane").assertExists("");
        text("You can request access, correction, erasure, grievance redressal, or consent withdrawal.").assertExists("");
        AssertionsKt.assertIsNotEnabled(text("Agree and continue"));

        // Clicking the label text is enough to tick the box.
        ActionsKt.performClick(text("I agree to the Terms & Conditions and the Privacy Policy."));
        ActionsKt.performClick(AssertionsKt.assertIsEnabled(text("Agree and continue")));
        // Lets recomposition and the click's side effects settle before the assertions read state.
        rule.waitForIdle();

        assertEquals(1, agreed[0]);
        assertTrue((Boolean) services.getConsentAccepted().getValue());
        assertTrue(app.getSharedPreferences("rc_prefs", 0).getBoolean("valtano-consent-accepted-v1", false));
        // A new AppServices reads the stored flag back, so consent survives beyond the object that
        // recorded it.
        assertTrue((Boolean) new AppServices(app).getConsentAccepted().getValue());
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() throws Exception {
        AppServices services = render();
        ActionsKt.performClick(text("Terms"));
        ActionsKt.performClick(text("Privacy policy"));
        rule.waitForIdle();

        // Each runBlocking takes the first pending event, so two calls receive the terms page and
        // then the privacy page, in click order.
        PageScope terms = (PageScope) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(services.getNavigationEvents().getEvents(), cont));
        PageScope privacy = (PageScope) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(services.getNavigationEvents().getEvents(), cont));
        assertEquals("/terms", terms.route);
        assertEquals("Terms & conditions", terms.title);
        assertEquals("/privacy", privacy.route);
        // Opening the links must not store consent.
        assertFalse(app.getSharedPreferences("rc_prefs", 0).getBoolean("valtano-consent-accepted-v1", false));
    }
}
