/*
 * Draws the funded wallet's cards from a WalletState: the balance with a status note, the pending
 * entries, and the full history. Every entry is drawn by one shared row with a label, a detail
 * line and a signed amount. Colours arrive from AppColors as packed values.
 */
@file:JvmName("WalletCards")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Takes a packed colour, the form AppColors values are passed in, not an ARGB int.
 */
private fun c(value: Long) = Color(value.toULong())

/** What a wallet entry was for: its description, else its source in words. */
private fun WalletTransaction.label(): String = description?.takeIf { it.isNotBlank() } ?: Formats.humanize(source)

/** Money in shows with a plus, money out with a minus. */
private fun WalletTransaction.signedAmount(): String =
    (if (direction == "credit") "+" else "−") + Formats.money(amount)

@Composable
fun balanceCard(wallet: WalletState, colors: AppColors) {
    Text("AVAILABLE BALANCE", color = c(colors.accent), style = textStyle(12f, FontWeight.SemiBold))
    Text(Formats.money(wallet.balance), color = c(colors.text), style = textStyle(32f, FontWeight.Bold))
    // The note shows only for a non-blank status other than active. For example, a frozen status
    // shows Wallet followed by its humanized, lowercased form.
    if (wallet.status.isNotBlank() && wallet.status != "active") {
        Text("Wallet " + Formats.humanize(wallet.status).lowercase(), color = c(colors.warning), style = textStyle(13f))
    }
}

@Composable
fun pendingCard(wallet: WalletState, colors: AppColors) {
    Text("Pending", color = c(colors.text), style = textStyle(16f, FontWeight.Bold))
    Text("These reach your balance once the payment is confirmed.", color = c(colors.textMuted), style = textStyle(13f))
    // Anything that is not exactly completed counts as pending, a blank status included.
    for (entry in wallet.transactions.filter { it.status != "completed" }) {
        TransactionRow(entry, colors, Formats.humanize(entry.status))
    }
}

@Composable
fun historyCard(wallet: WalletState, colors: AppColors) {
    Text("History", color = c(colors.text), style = textStyle(16f, FontWeight.Bold))
    if (wallet.transactions.isEmpty()) {
        Text("No transactions yet.", color = c(colors.textMuted), style = textStyle(13f))
    }
    // History lists every entry, pending ones too, so a pending entry appears in both cards.
    for (entry in wallet.transactions) {
        val balance = entry.balanceAfter
        // The balance is added only when the entry records one; otherwise the detail line is just
        // the date.
        TransactionRow(entry, colors, if (balance == null) Formats.dateTime(entry.createdAt) else Formats.dateTime(entry.createdAt) + " · Balance " + Formats.money(balance))
    }
}

@Composable
private fun TransactionRow(entry: WalletTransaction, colors: AppColors, detail: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column the space left over after the amount, so a long label
        // wraps instead of pushing the amount out.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(entry.label(), color = c(colors.text), style = textStyle(14f, FontWeight.Medium))
            Text(detail, color = c(colors.textMuted), style = textStyle(12f))
        }
        // Only credit entries use the success colour and a plus. Any other direction shows a minus
        // sign (not a hyphen) in the plain text colour.
        Text(entry.signedAmount(), color = c(if (entry.direction == "credit") colors.success else colors.text), style = textStyle(14f, FontWeight.SemiBold))
    }
}
