/*
 * Builds and reads maps in the Kotlin style. An empty result is the shared EmptyMap.INSTANCE, a
 * single entry in mapOfList or copyMap becomes an immutable singleton map, and larger inputs go
 * into an insertion-ordered LinkedHashMap sized by mapCapacity so it does not grow while being
 * filled. getValue adds a strict lookup that fails on absent keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends NodeUtils {
    /**
     * A DefaultMap answers an absent key with its default. Otherwise a null from get counts as
     * present only if containsKey agrees, so for {a=null} key a gives null and key b throws.
     */
    public static Object getValue(Object key, Map map) {
        if (map instanceof DefaultMap && !map.containsKey(key)) {
            return ((DefaultMap) map).getDefaultValue();
        }
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        } else {
            return value;
        }
    }

    /**
     * Returns a capacity that holds expectedSize entries under HashMap's 0.75 load factor: 12
     * gives (int)(16 + 1) = 17 and 4 gives (int)6.33 = 6. Values 0 to 2 just add one, negatives
     * pass through unchanged, and 2^30 or more clamps to Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * With duplicate keys, the entry keeps its first position in iteration order but takes the
     * last value.
     */
    public static Map mapOf(Feature... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(MapUtils.mapCapacity(pairs.length));
            MapUtils.putEntries(map, pairs);
            return map;
        }
        return EmptyMap.INSTANCE;
    }

    public static final void putEntries(HashMap to, Feature[] pairs) {
        for (Feature pair : pairs) {
            to.put(pair.key, pair.value);
        }
    }

    public static Map mapOfList(ArrayList pairs) {
        int size = pairs.size();
        if (size != 0) {
            if (size != 1) {
                Map map = new LinkedHashMap(MapUtils.mapCapacity(pairs.size()));
                int count = pairs.size();
                for (int i = 0; i < count; i++) {
                    Feature pair = (Feature) pairs.get(i);
                    map.put(pair.key, pair.value);
                }
                return map;
            }
            Feature pair = (Feature) pairs.get(0);
            Map singleton = Collections.singletonMap(pair.key, pair.value);
            return singleton;
        }
        return EmptyMap.INSTANCE;
    }

    public static Map copyMap(Map collecter) {
        int size = collecter.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size != 1) {
            return new LinkedHashMap(collecter);
        }
        Map.Entry sEntry = (Map.Entry) collecter.entrySet().iterator().next();
        return Collections.singletonMap(sEntry.getKey(), sEntry.getValue());
    }
}
