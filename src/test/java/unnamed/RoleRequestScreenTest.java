/*
 * Robolectric Compose tests for RoleRequestScreen. show wraps the RoleRequests value in state,
 * with null meaning still loading. It builds the screen with an unconfined scope, a callback that
 * drops messages, a fresh AppServices and the light colors, and places it in ScreenContainer. The
 * tests find text nodes on the unmerged tree, scroll to them and click. The selection state lives
 * in a field so that clicks on a role can set and clear it across recompositions.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeContentTestRule;
import androidx.test.core.app.ApplicationProvider;
import com.valtano.app.ValtanoApp;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RoleRequestScreenTest {
    private final ComposeContentTestRule rule = AndroidComposeTestRule_androidKt.createComposeRule();

    @Rule
    public final RuleChain rules = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            Application app = ApplicationProvider.getApplicationContext();
            Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ComponentActivity.class));
        }
    }).around(rule);

    private SemanticsNodeInteraction node(String text) {
        // Exact, case-sensitive match on the unmerged tree, so text inside merged rows is found on
        // its own.
        return FindersKt.onNodeWithText(rule, text, false, false, true);
    }

    private void click(String text) {
        // Scrolls first so the node is on screen when clicked.
        ActionsKt.performScrollTo(node(text));
        ActionsKt.performClick(node(text));
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Starts with no role picked, so the request form is hidden.
     */
    private final MutableState selection = state(null);

    private void show(RoleRequests data) {
        // The unconfined dispatcher runs launched work at once on the calling thread, so effects
        // need no extra waiting.
        RoleRequestScreen card = new RoleRequestScreen(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), message -> Unit.INSTANCE,
                new AppServices((ValtanoApp) ApplicationProvider.getApplicationContext()),
                AppTheme.lightColors, state(data), selection, state(""), state(false));
        rule.setContent((composer, changed) -> {
            // The screen is passed as a remembered composable lambda keyed on card.
            ScreenContainerKt.ScreenContainer(false, (Function3) ComposableLambdas.remember(-131473067, card, composer), composer, 48, 1);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void listsOnlyUnflaggedRolesTogglesTheFormAndLabelsEachRequestStatus() {
        // The Boolean in each pair flags a role. Research is flagged and must not be listed, and a
        // role's description is shown when present.
        show(new RoleRequests(
                List.of(new Pair<>(new Role("r1", "influencer", "Influencer", "Creators"), false),
                        new Pair<>(new Role("r2", "rd", "Research", null), true)),
                List.of(new RoleRequest("q1", "Owner", "approved"), new RoleRequest("q2", "Hobbyist", "pending"),
                        new RoleRequest("q3", "Admin", "declined"), new RoleRequest("q4", "Tech", "cancelled"))));

        node("Influencer").assertExists(null);
        node("Creators").assertExists(null);
        node("Research").assertDoesNotExist();
        // Status labels: approved is Accepted, pending is Waiting for review, declined is Not
        // approved, cancelled is Withdrawn.
        node("Accepted").assertExists(null);
        node("Waiting for review").assertExists(null);
        node("Not approved").assertExists(null);
        node("Withdrawn").assertExists(null);
        // With an exact match the Withdrawn label doesn't count, so exactly one request offers the
        // withdraw action.
        AssertionsKt.assertCountEquals(FindersKt.onAllNodesWithText(rule, "Withdraw", false, false, true), 1);

        node("Send request").assertDoesNotExist();
        // Clicking a role opens the form, and clicking it again closes it.
        click("Influencer");
        node("Send request").assertExists(null);
        click("Influencer");
        node("Send request").assertDoesNotExist();
    }

    @Test
    public void showsLoadingUntilTheRolesArrive() {
        // Null data shows the loading text and no requests heading.
        show(null);
        node("Loading\u2026").assertExists(null);
        node("YOUR REQUESTS").assertDoesNotExist();
    }
}
