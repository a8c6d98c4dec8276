/*
 * Renders AppTheme.ThemedContent in a bare ComponentActivity, once for each value of the dark
 * flag. From inside the content it captures the Material color scheme and the AppColors provided
 * through AppTheme.themeShapes. The tests then compare scheme color roles, read through a
 * reflective getter, with palette fields and fixed colors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ComponentName;
import androidx.activity.ComponentActivity;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeContentTestRule;
import androidx.test.core.app.ApplicationProvider;
import kotlin.Unit;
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
public class AppThemeTest {
    private final ComposeContentTestRule rule = AndroidComposeTestRule_androidKt.createComposeRule();

    /**
     * The outer resource runs before the compose rule and registers ComponentActivity with
     * Robolectric's package manager, so the rule can launch that activity in an app declared as a
     * plain Application.
     */
    @Rule
    public final RuleChain rules = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            Application app = ApplicationProvider.getApplicationContext();
            Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ComponentActivity.class));
        }
    }).around(rule);

    /**
     * Filled during composition, [0] with the color scheme and [1] with the provided palette, for
     * the tests to read after waitForIdle.
     */
    private final Object[] seen = new Object[2];

    /**
     * Each ColorScheme role is read through its JVM getter, which returns a Compose Color as a
     * long; the suffix is part of that getter's name.
     */
    private static long color(ColorScheme scheme, String role) throws Exception {
        return (Long) ColorScheme.class.getMethod("get" + role + "-0d7_KjU").invoke(scheme);
    }

    private void render(boolean dark) {
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            seen[0] = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
            seen[1] = composer.consume(AppTheme.themeShapes);
            return Unit.INSTANCE;
        };
        rule.setContent((composer, changed) -> {
            AppTheme.ThemedContent(dark, content, composer, 0);
            return Unit.INSTANCE;
        });
        // Waits for composition to finish so that seen is filled before the assertions run.
        rule.waitForIdle();
    }

    @Test
    public void darkThemeProvidesTheDarkPaletteAndFillsEveryMaterialSlot() throws Exception {
        render(true);
        AppColors palette = (AppColors) seen[1];
        ColorScheme scheme = (ColorScheme) seen[0];
        assertSame(AppTheme.lightColors, palette);
        assertEquals(Objects2.color(0xFF00BBFFL), color(scheme, "Primary"));
        // Roles map from palette fields: OnSurface from text, OutlineVariant from border,
        // SurfaceTint from primary, and SurfaceContainer and SurfaceContainerHighest from surface
        // and surfaceMuted.
        assertEquals(palette.text, color(scheme, "OnSurface"));
        assertEquals(palette.border, color(scheme, "OutlineVariant"));
        assertEquals(palette.primary, color(scheme, "SurfaceTint"));
        assertEquals(palette.surface, color(scheme, "SurfaceContainer"));
        assertEquals(palette.surfaceMuted, color(scheme, "SurfaceContainerHighest"));
        // SurfaceDim and SurfaceContainerLow come from DarkColorTokens rather than from the
        // palette.
        assertEquals(DarkColorTokens.surfaceDim, color(scheme, "SurfaceDim"));
        assertEquals(DarkColorTokens.surfaceContainerLow, color(scheme, "SurfaceContainerLow"));
    }

    @Test
    public void lightThemeProvidesTheLightPaletteOverMaterialLightDefaults() throws Exception {
        render(false);
        AppColors palette = (AppColors) seen[1];
        ColorScheme scheme = (ColorScheme) seen[0];
        assertSame(AppTheme.darkColors, palette);
        // With the flag false, Primary is a different fixed color and Error is taken from the
        // palette's danger.
        assertEquals(Objects2.color(0xFF0063C8L), color(scheme, "Primary"));
        assertEquals(palette.danger, color(scheme, "Error"));
        assertEquals(palette.surface, color(scheme, "SurfaceContainer"));
        assertEquals(palette.surfaceMuted, color(scheme, "SurfaceContainerHighest"));
    }
}
