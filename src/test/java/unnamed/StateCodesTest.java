/*
 * Covers StateCodes: the fixed list of state names and codes, lookup from code to name, phone
 * trimming, and the Compose address form rendered inside the app theme. The form test collects
 * every Address the form reports through its change callback. It then checks that editing one
 * field leaves the others as they were.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeContentTestRule;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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
public class StateCodesTest {
    private final ComposeContentTestRule rule = AndroidComposeTestRule_androidKt.createComposeRule();

    /**
     * The outer rule registers ComponentActivity with Robolectric's package manager before the
     * compose rule starts. The compose rule launches that activity to host content, and the launch
     * fails if the activity can't be resolved.
     */
    @Rule
    public final RuleChain rules = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            Application app = ApplicationProvider.getApplicationContext();
            Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ComponentActivity.class));
        }
    }).around(rule);

    @Test
    public void statesAreSortedByNameAndLookedUpByCode() {
        List<Pair<String, String>> states = StateCodes.states;
        assertEquals(36, states.size());
        assertEquals("Andaman and Nicobar Islands", states.get(0).getSecond());
        for (int i = 1; i < states.size(); i++) {
            // A strict < on each neighbouring pair proves both that the list is sorted by name and
            // that no name repeats.
            assertEquals(true, states.get(i - 1).getSecond().compareTo(states.get(i).getSecond()) < 0);
        }
        assertEquals("Karnataka", StateCodes.stateNameForCode("29"));
        // A code that is absent from the list gives an empty string, not null.
        assertEquals("", StateCodes.stateNameForCode("28"));
        // Non-digits are dropped first. "+91 98765-43210" leaves 919876543210, whose last ten
        // digits are 9876543210. "12-345" has only five digits, and all of them are kept.
        assertEquals("9876543210", StateCodes.lastTenDigits("+91 98765-43210"));
        assertEquals("12345", StateCodes.lastTenDigits("12-345"));
    }

    @Test
    public void addressFormShowsAStateFoundByNameAndReportsEachFieldsEdit() {
        List<Address> edits = new ArrayList<>();
        // The state is lower-case, padded with spaces and has no state code, yet the form must
        // still show Karnataka, so the match ignores case and surrounding blanks.
        Address address = new Address("12 MG Road", "", "Bengaluru", " karnataka ", "", "560001", "India");
        Function1<Object, Unit> onChange = value -> {
            edits.add((Address) value);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> form = (composer, changed) -> {
            StateCodes.AddressForm(address, onChange, null, composer, 0);
            return Unit.INSTANCE;
        };
        rule.setContent((composer, changed) -> {
            AppTheme.ThemedContent(true, form, composer, 0);
            return Unit.INSTANCE;
        });
        // The three false flags are substring, ignoreCase and useUnmergedTree, so this is an exact
        // text match.
        FindersKt.onNodeWithText(rule, "Karnataka", false, false, false).assertExists(null);
        SemanticsNodeInteraction city = FindersKt.onNodeWithText(rule, "Bengaluru", false, false, false);
        TextActionsKt.performTextReplacement(city, "Mysuru");
        // Waiting for idle lets the edit reach onChange before the list is read.
        rule.waitForIdle();
        Address edited = edits.get(edits.size() - 1);
        assertEquals("Mysuru", edited.city);
        assertEquals("12 MG Road", edited.addressLine1);
        assertEquals("560001", edited.pincode);
    }
}
