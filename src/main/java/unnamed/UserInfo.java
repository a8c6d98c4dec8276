/*
 * A navigation target for a user, built with a bitmask that can set each field to null.
 */
package unnamed;

public final class UserInfo implements ViewScope {
    public final String username;
    public final String recipientId;
    public final String listingId;
    public final String title;
    public final String sellerName;

    public UserInfo(int defaults, String username, String recipientId, String listingId, String title, String sellerName) {
        // Bits 1, 2, 4, 8 and 16 null username, recipientId, listingId, title and sellerName in
        // turn. For example, defaults 5 keeps only recipientId, title and sellerName.
        this.username = (defaults & 1) != 0 ? null : username;
        this.recipientId = (defaults & 2) != 0 ? null : recipientId;
        this.listingId = (defaults & 4) != 0 ? null : listingId;
        this.title = (defaults & 8) != 0 ? null : title;
        this.sellerName = (defaults & 16) != 0 ? null : sellerName;
    }
}
