/*
 * A fixed, ordered list of report reasons, built once on first access. Each reason pairs the text
 * a person reads with the lowercase value code compares.
 */
package unnamed

/** A reason a report can give: the label the dialog shows and the `reason` value sent with the report. */
class ReportOption(@JvmField val label: String, @JvmField val value: String)

object ReportCatalog {
    @JvmField
    val options: List<ReportOption> = listOf(
        ReportOption("Spam or misleading", "spam"),
        ReportOption("Scam or fraud", "scam"),
        ReportOption("Harassment or abuse", "harassment"),
        ReportOption("Inappropriate content", "inappropriate"),
        ReportOption("Prohibited item", "prohibited"),
        ReportOption("Something else", "other"),
    )
}
