/*
 * Copies data from the account view model's repositories into Compose state: an article, a fresh
 * first page of marketplace listings, later pages appended without repeats, and an account
 * deletion request. Each listing call stores the next request as a Feature, or null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun syncArticle(repository: AccountViewModel, profile: UserProfile, articleState: MutableState<Any?>) {
    val id = profile.id
    val data = repository.messenger.requestSession(id)
    // This throws ClassCastException if the session response is not ArticleData, and articleState
    // then stays unchanged.
    val article = data as ArticleData
    val tabIcons = ChatScreensKt.tabIcons
    articleState.value = article
}
suspend fun refreshListings(repository: AccountViewModel, listings: SnapshotStateList<Item>, featureState: MutableState<Any?>, flag: MutableState<Any?>) {
    val api = repository.authRepository
    val response = api.fetchMarketplaceListings(null, null) as PagedResponse
    // Clearing before adding replaces the whole list, so earlier pages are dropped on refresh.
    listings.clear()
    listings.addAll(response.items)
    val code = response.code
    var feature: Feature? = null
    if (code != null) {
        val message = response.message
        feature = Feature(code, message)
    }
    val tabIcons: Any? = ChatScreensKt.tabIcons
    featureState.value = feature
    flag.value = true
}
suspend fun mergeListings(repository: AccountViewModel, feature: Feature, listings: SnapshotStateList<Item>, featureState: MutableState<Any?>) {
    val api = repository.authRepository
    val response = api.fetchMarketplaceListings(feature.first, feature.second) as PagedResponse
    // For example, existing ids 1 and 2 with response ids 2 and 3 adds only 3; repeats inside the
    // response itself are not removed.
    val freshItems = searchRoutes2@ { // keeps only listings whose id is not already present
        val newListings = ArrayList<Item>()
        items@for (listing in response.items) {
            for (existing in listings) {
                if (existing.id == listing.id) continue@items
            }
            newListings.add(listing)
        }
        newListings
    }()
    listings.addAll(freshItems)
    val nextCursor = response.code
    var nextFeature: Feature? = null

    // A null code stores null, so featureState holds no next request afterward.
    if (nextCursor != null) {
        val lastMessage = response.message
        nextFeature = Feature(nextCursor, lastMessage)
    }
    val tabIcons: Any? = ChatScreensKt.tabIcons
    featureState.value = nextFeature
}
suspend fun loadDeletionRequest(repository: AccountViewModel, state: MutableState<Any?>, done: MutableState<Any?>) {
    val api = repository.authRepository
    val detail = api.fetchAccountDeletionRequest() as Detail
    state.value = detail
    done.value = true
}
