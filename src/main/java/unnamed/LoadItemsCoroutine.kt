package unnamed

import androidx.compose.runtime.MutableState

suspend fun loadItems(repository: AccountViewModel, titleState: MutableState<Any?>, authorState: MutableState<Any?>, itemsState: MutableState<Any?>, loadingState: MutableState<Any?>) {
    val api = repository.authRepository
    val title = titleState.value as String
    val author = authorState.value as String
    // Fetch is capped at 100 products for the given title and author.
    itemsState.value = api.fetchShopProducts(title, author, 100)
    loadingState.value = null
    // Read back from itemsState; a null result reconciles the cart against an empty list, so every
    // cart entry is checked as missing.
    val items = itemsState.value as List<Item>?
    repository.reconcileCart(items ?: emptyList())
}
