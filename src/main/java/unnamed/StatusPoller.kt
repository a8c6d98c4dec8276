/*
 * Forwards two suspend calls to data sources held in the owner's state.
 */
package unnamed

internal class StatusPoller(
    private val owner: StatusController
) {
    suspend fun pollStatus() {
        owner.state.statusSource.poll()
    }

    suspend fun pollOther() {
        owner.state.otherSource.fetch()
    }
}
