package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** A field's own semantics (what autofill may put in it) on its modifier. */
public final class FocusModifiers {
    public static Modifier onFocus(Modifier modifier, Function1 semantics) {
        return SemanticsModifierKt.semantics(modifier, false, semantics);
    }
}
