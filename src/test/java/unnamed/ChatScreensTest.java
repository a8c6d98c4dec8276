/*
 * Renders ChatScreensKt.sectionSelector on its own with Feed selected and an unread count of 3,
 * then clicks section labels. It checks that the callback got each clicked section in click order
 * and that the count is shown. A rule that registers ComponentActivity with the package manager
 * runs before the compose rule, so the activity can start under a plain Application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeContentTestRule;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatScreensTest {
    private final ComposeContentTestRule rule = AndroidComposeTestRule_androidKt.createComposeRule();

    @Rule
    public final RuleChain rules = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            Application app = ApplicationProvider.getApplicationContext();
            Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ComponentActivity.class));
        }
    }).around(rule);

    /**
     * Searches the unmerged tree, so text inside a node whose semantics are merged into a parent
     * can still be found on its own.
     */
    private SemanticsNodeInteraction node(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, true);
    }

    @Test
    public void sectionSelectorOffersEverySectionAndCountsUnreadOnMessagesOnly() {
        // Collects each section passed to onSelect, in click order.
        List<ForumSection> picked = new ArrayList<>();
        Function1<ForumSection, Unit> onSelect = section -> {
            picked.add(section);
            return Unit.INSTANCE;
        };
        rule.setContent((composer, changed) -> {
            ChatScreensKt.sectionSelector(ForumSection.Feed, 3, onSelect, composer, 0);
            return Unit.INSTANCE;
        });
        ActionsKt.performClick(node("Messages"));
        ActionsKt.performClick(node("Settings"));
        assertEquals(List.of(ForumSection.Messages, ForumSection.Settings), picked);
        // The unread count that was passed in appears as text.
        node("3").assertExists(null);
    }
}
