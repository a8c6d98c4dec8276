/*
 * Supplies a value by id. Id 25 returns AppTheme.lightColors as it stands at call time, and other
 * ids throw IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedProvider implements Function0 {
    public final int id;

    public IndexedProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 25:
                return AppTheme.lightColors;
            default:
                throw new IllegalStateException("Unknown provider id " + this.id);
        }
    }
}
