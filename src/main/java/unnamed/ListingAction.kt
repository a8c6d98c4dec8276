/*
 * Runs a listing's click action. Id 1 sends a message target for the seller onto the navigation
 * events. Any other id resolves the listing's link against the API client's allowed hosts into an
 * in-app destination, or opens it in an outside app when it is an https link.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** A listing's click actions: 0 opens the listing's link, 1 starts a message to its seller. */
class ListingAction(private val services: AppServices, private val listing: Item, private val id: Int) : Action0 {
    /**
     * The two-argument form always builds action 0, the link opener.
     */
    constructor(listing: Item, services: AppServices) : this(services, listing, 0)

    override fun invoke() {
        if (id == 1) {
            services.navigationEvents.send(
                UserInfo(0, listing.sellerUsername, listing.sellerId, listing.id, listing.title, listing.sellerName)
            )
            return
        }
        // A missing or blank link does nothing.
        val link = listing.link?.takeIf { it.isNotBlank() } ?: return
        val destination = Routes.resolveRoute(link, services.api.http.allowedHosts)
        if (destination != null) {
            services.navigationEvents.send(destination)
        } else if (link.startsWith("https://")) {
            try {
                val context: Context = services.getApplication()
                // The application context is not an activity, so startActivity needs
                // FLAG_ACTIVITY_NEW_TASK. Any failure, such as no app able to view the link, is
                // swallowed.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (_: Throwable) {
            }
        }
    }
}
