/*
 * Captures every argument of a text-field call so the call can be replayed as a restart lambda.
 * invoke ignores its second argument, reuses the stored values and draws the field again with the
 * composer it is given. The first changed word gets bit 1 set before updateChangedFlags, the
 * second only passes through it, and defaults goes unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldBlock implements Function2 {
    public final String value;
    /**
     * Called with each edit; the field shows only the stored value, so a replay redraws the text
     * as captured.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final String hint;
    /**
     * The number, not a KeyboardType, is handed on as drawTextField received it.
     */
    public final int keyboardType;
    public final boolean password;
    public final boolean singleLine;
    public final int maxLines;
    public final boolean enabled;
    public final boolean large;
    /**
     * Replayed as stored, so focus changes keep reaching the same callback after a restart.
     */
    public final Function1 onFocusChange;
    /**
     * The changed words and defaults are the Compose bit masks of the original call, kept so the
     * replay sees the same parameter state.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Stores each argument as given, with no copying or null checks.
     */
    public TextFieldBlock(String value, Function1 onValueChange, Modifier modifier, String label, String placeholder, String hint, int keyboardType, boolean password, boolean singleLine, int maxLines, boolean enabled, boolean large, Function1 onFocusChange, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.hint = hint;
        this.keyboardType = keyboardType;
        this.password = password;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.large = large;
        this.onFocusChange = onFocusChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit of changed forces the replay, so drawTextField runs instead of
        // skipping on unchanged arguments. changed1 only needs its flags updated for the restart.
        AppComponents.drawTextField(value, onValueChange, modifier, label, placeholder, hint, keyboardType, password, singleLine, maxLines, enabled, large, onFocusChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), defaults);
        return Unit.INSTANCE;
    }
}
