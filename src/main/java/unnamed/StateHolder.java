package unnamed;

/**
 * The secure-messages service: the API and this phone's end-to-end key store.
 */
public final class StateHolder {
    public final ForumShopApi api;
    public final Builder keys;

    public StateHolder(ForumShopApi api, Builder keys) {
        this.api = api;
        this.keys = keys;
    }
}
