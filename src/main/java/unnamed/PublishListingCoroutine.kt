/*
 * Publishes a marketplace listing. Each photo is uploaded in order while a progress text is
 * updated. The form values and the collected image references then go to the repository, after
 * which a success message is shown, title, description, price and photos are cleared, and a
 * navigation event with the new listing id is sent. Any other failure becomes an error message.
 * The class serves as a suspend lambda over a CoroutineScope whose invoke delegates to run.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class PublishListingCoroutine(
    val photos: SnapshotStateList<Uri>,
    val listingViewModel: AccountViewModel,
    val context: Context,
    val statusText: MutableState<String>,
    val title: MutableState<String>,
    val description: MutableState<String>,
    val price: MutableState<String>,
    val category: MutableState<String>,
    val location: MutableState<String>,
    val isPublishing: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    constructor(
        photos: SnapshotStateList<Uri>, listingViewModel: AccountViewModel, context: Context, statusText: MutableState<String>,
        title: MutableState<String>, description: MutableState<String>, price: MutableState<String>, category: MutableState<String>,
        location: MutableState<String>, isPublishing: MutableState<Boolean>, completion: Continuation<*>?,
    ) : this(photos, listingViewModel, context, statusText, title, description, price, category, location, isPublishing)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        try {
            try {
                // Upload every photo in order and collect the returned image references.
                val list = photos.mapIndexed { index, element ->
                    val uri = element as Uri
                    // The index is zero-based, so with three photos the second pass shows
                    // "Uploading photo 2 of 3...".
                    statusText.value = "Uploading photo " + (index + 1) + " of " + photos.size + "..."
                    val repository = listingViewModel.repository
                    val bytes = loadImageFromUri(context, uri)
                    // File names use the same 1-based position, such as listing-1.jpg, and the
                    // results keep photo order in the list passed to publishListing.
                    repository.uploadImage(bytes, "image/jpeg", "listing-" + (index + 1) + ".jpg")
                }

                statusText.value = "Publishing..."
                val repository = listingViewModel.repository
                val listingTitle = title.value
                val listingDescription = description.value
                val listingPrice = price.value
                val listingCategory = category.value
                val listingLocation = location.value
                // A location that is empty or only whitespace is replaced with "India".
                val resolvedLocation = if (listingLocation.isBlank()) "India" else listingLocation
                val listingId = repository.publishListing(
                    listingTitle, listingDescription, listingPrice, listingCategory, resolvedLocation, list
                )
                listingViewModel.cartHolder.showMessage("Your listing is live.", MessageType.Success, null, null)
                title.value = ""
                description.value = ""
                price.value = ""
                photos.clear()
                listingViewModel.navigationEvents.send(MarketplaceItemScope(listingId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                listingViewModel.cartHolder.showMessage(
                    ErrorFormatter.format("Couldn't publish the listing.", e), MessageType.Error, null, null
                )
            }
        } finally {
            // This runs after success, failure and cancellation alike, so the publishing flag is
            // always lowered and the status text emptied.
            isPublishing.value = false
            statusText.value = ""
        }
    }
}
