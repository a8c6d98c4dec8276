package unnamed

interface ReportState

data class SyncedState(val at: Long, val restored: Boolean) : ReportState

object IdleState : ReportState

object SavingState : ReportState
