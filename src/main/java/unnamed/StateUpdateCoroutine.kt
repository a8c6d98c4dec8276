/*
 * Runs MainViewModel repository calls: it loads a result into Compose state, sends a state value
 * under a key, and narrows the items list to ids already present.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class StateUpdateCoroutine(
    private val viewModel: MainViewModel
) {
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    /** The state update: the cart's product snapshots. */
    suspend operator fun invoke() = updateDeviceCart()

    suspend fun loadSummary(state: MutableState<LoadResult?>, onLoaded: (Any?) -> Unit) {
        val result = viewModel.repository.load()
        state.value = result
        onLoaded(result.value)
    }

    suspend fun submit(key: String, state: MutableState<String>) =
        viewModel.repository.send(key, state.value)

    /**
     * Reloads the items and keeps only those whose ids are already listed.
     */
    suspend fun updateDeviceCart() {
        val ids = viewModel.items.map { it.id }.toSet()

        // With no items nothing could match, so the fetch is skipped.
        if (ids.isEmpty()) return

        val fetched = viewModel.repository.fetchItems(null, null, 200)
        // Items missing from the fetched list are removed, and kept items take the fetched copies.
        val matching = fetched.filter { it.id in ids }
        viewModel.setItems(matching)
    }
}
