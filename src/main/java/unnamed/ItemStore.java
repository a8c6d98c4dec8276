/*
 * Loads and saves lists by key; also holds a shared ComposerEmpty(25) constant.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
    List load(StoreKey key);
    void save(StoreKey key, List list);
    ComposerEmpty pool = new ComposerEmpty(25);
}
