/*
 * A Function1 that, for id 2, reports as a boxed Boolean whether the given Resources are in night
 * mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class DarkDetector implements Function1 {
    public final int id;

    public DarkDetector(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only id 2 is handled; any other id throws when invoked, not when constructed.
        switch (this.id) {
            case 2:
                // The system's night mode decides whether the bars are drawn for a dark theme.
                return (((Resources) obj).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            default:
                throw new IllegalStateException("Unknown detector " + this.id);
        }
    }
}
