/*
 * Reloads shop products into Compose state each time a flow emits. The collector ignores the
 * emitted value and calls loadItems. loadItems reads two filter states, fetches products and
 * stores them, clears the loading state, and then reconciles the cart with the result.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

suspend fun loadItems(repository: AccountViewModel, titleState: MutableState<Any?>, authorState: MutableState<Any?>, itemsState: MutableState<Any?>, loadingState: MutableState<Any?>) {
    val api = repository.authRepository
    val title = titleState.value as String?
    val author = authorState.value as String
    itemsState.value = api.fetchShopProducts(title, author, 100)
    loadingState.value = null
    // The items are read back from the state just written, and a null result reconciles the cart
    // against an empty list.
    val items = itemsState.value as List<Product>?
    repository.reconcileCart(items ?: emptyList())
}


/**
 * Loads the shop products again for each category the flow emits, with the current search text;
 * the products go to itemsState.
 */
class LoadItemsCoroutine(
    private val repository: AccountViewModel,
    private val completion: Continuation<Any?>?,
    private val itemsState: MutableState<*>,
    private val searchState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val categoryState: MutableState<*>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Argument order matters here: categoryState fills the title slot and searchState fills
        // the author slot.
        loadItems(
            repository,
            categoryState as MutableState<Any?>,
            searchState as MutableState<Any?>,
            itemsState as MutableState<Any?>,
            loadingState as MutableState<Any?>,
        )
    }
}
