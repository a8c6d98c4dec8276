/*
 * Holds the data of one member's profile page.
 */
package unnamed

/** A member's public profile page: the member, their marketplace listings and whether the viewer has blocked them. */
data class Listing(
    @JvmField val user: UserProfile,
    @JvmField val listings: List<Item>,
    @JvmField val followed: Boolean,
) {
    /**
     * Declared in the body, so it is set once from user when the object is built and takes no part
     * in equals, hashCode, copy or toString.
     */
    @JvmField val roles: RoleSet = user.roles
}
