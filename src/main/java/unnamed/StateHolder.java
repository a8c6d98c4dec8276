/*
 * Pairs an API client with a key builder and a notice logger, and registers each new instance in a
 * shared map keyed by its API.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;

/**
 * The secure-messages service: the API and this phone's end-to-end key store; userId is the member
 * whose device keys were set up last. Its notices are the app's snackbar messages.
 */
public final class StateHolder {
    /**
     * Synchronized so several threads can read and put; building a second holder for the same API
     * replaces the earlier entry.
     */
    public static final Map<ForumShopApi, StateHolder> MESSENGERS = Collections.synchronizedMap(new WeakHashMap<>());
    public final ForumShopApi api;
    public final Builder keys;
    /**
     * volatile, so a value written on one thread is seen by readers on other threads.
     */
    public volatile String userId;
    public final Logger notices = new Logger();

    public StateHolder(ForumShopApi api, Builder keys) {
        this.api = api;
        this.keys = keys;
        MESSENGERS.put(api, this);
    }

    public final void show(String message, MessageType type, String actionLabel, Function0<Object> action) {
        notices.show(message, type, actionLabel, action);
    }
}
