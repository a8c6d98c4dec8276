/*
 * MEMORY_CACHE holds the coil extras key for an image request's transition factory.
 */
package unnamed;

import coil3.Extras;
import coil3.request.ImageRequests_androidKt;

public final class CacheKeys {
    public static final Extras.Key MEMORY_CACHE = ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion);
}
