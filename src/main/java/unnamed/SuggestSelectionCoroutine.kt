/*
 * Asks a TextClassifier to suggest a selection around the given range and returns the suggested
 * range, recording classification state on the shared TextRangeHolder. On API 31 and later the
 * request also asks for a classification; when one comes back it is stored under the holder's
 * mutex, otherwise classification is handed to holder.suggest.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

class SuggestSelectionCoroutine(
    private val selection: TextRange,
    private val holder: TextRangeHolder,
    private val text: CharSequence,
) : suspend (TextClassifier) -> TextRange {

    override suspend fun invoke(textClassifier: TextClassifier): TextRange {
        val builder = TextSelection.Request.Builder(text, selection.min, selection.max)
        val builder2 = builder.setDefaultLocales(holder.locales())
        if (Build.VERSION.SDK_INT >= 31) {
            builder2.setIncludeTextClassification(true)
        }
        val textSelection = textClassifier.suggestSelection(builder2.build())
        val range = TextRange(textSelection.selectionStartIndex, textSelection.selectionEndIndex)
        // The version check comes first because textClassification only exists from API 31.
        if (Build.VERSION.SDK_INT < 31 || textSelection.textClassification == null) {
            holder.suggest(text, range, textClassifier)
            return range
        }
        holder.mutex.withLock {
            val newState = ClassificationState(text, range, textSelection.textClassification)
            holder.state.value = newState
        }
        return range
    }
}
