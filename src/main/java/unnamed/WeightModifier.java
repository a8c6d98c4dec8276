/*
 * Passes every fold and predicate straight to one LayoutWeightElement, so the parent layout finds
 * the weight data as though that element had been used directly.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Modifier.weight(weight, fill) of a row's or column's child (the layout's weight element). */
public final class WeightModifier implements Modifier {
    public final Modifier element;

    public WeightModifier(float weight, boolean fill) {
        this.element = new LayoutWeightElement(weight, fill);
    }

    @Override
    public final <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // Folding in or out over a single element calls the operation once, so the direction makes
        // no difference here.
        return this.element.foldIn(initial, operation);
    }

    @Override
    public final <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return this.element.foldOut(initial, operation);
    }

    @Override
    public final boolean any(Function1<? super Element, Boolean> predicate) {
        return this.element.any(predicate);
    }

    @Override
    public final boolean all(Function1<? super Element, Boolean> predicate) {
        return this.element.all(predicate);
    }
}
