/*
 * Exposes items by index and key for lazy drawing; keyAt returns null unless an implementation
 * overrides it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface LazyItemSource {
    int itemCount();

    Object itemAt(int index);

    int indexOf(Object key);

    void drawItem(int index, Object scope, Composer composer, int changed);

    default Object keyAt(int i) {
        return null;
    }
}
