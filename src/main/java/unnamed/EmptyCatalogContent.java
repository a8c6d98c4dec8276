/*
 * Composes the empty-catalog card, passing the current search text to ShopCards.emptyCatalog.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The store's card when no product matches the search or category. */
public final class EmptyCatalogContent implements Function3 {
    public final int id;
    public final MutableState searchText;

    public EmptyCatalogContent(int id, MutableState searchText) {
        this.id = id;
        this.searchText = searchText;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Reading searchText's value during composition subscribes this scope, so a new query
            // recomposes the card.
            ShopCards.emptyCatalog((String) this.searchText.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
