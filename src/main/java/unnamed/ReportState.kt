/*
 * Three report states: idle, saving, and synced with a time and a restored flag. SyncResult builds
 * the synced state and puts signedIn into restored.
 */
package unnamed

interface ReportState

data class SyncedState(val at: Long, val restored: Boolean) : ReportState

object IdleState : ReportState

object SavingState : ReportState

/** A device report that reached the server, or that needed no upload. */
fun SyncResult(syncedAt: Long, signedIn: Boolean): ReportState = SyncedState(at = syncedAt, restored = signedIn)
