/*
 * Runs one of three text actions chosen by caseIndex, reading and updating the shared
 * ClipboardViewModel. Case 0 waits for an update and, when the view model reports a non-empty text
 * with a non-collapsed range, asks the range holder's classifier for a suggestion on the holder's
 * context. Case 1 cuts: it rebuilds the text without the selected part, collapses the cursor, then
 * puts the removed text on the platform clipboard. Any other value pastes: it reads the first clip
 * item, rebuilds span styles from annotation spans, and splices the result in at the selection.
 */
package unnamed

import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import kotlinx.coroutines.withContext

/**
 * caseIndex picks the branch in invoke; 0 and 1 are fixed actions and every other value means
 * paste.
 */
class ClipboardSpanCoroutine(private val textState: ClipboardViewModel, private val caseIndex: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        when (this.caseIndex) {
            0 -> {
                // The error pair is read only after awaitUpdate returns.
                this.textState.awaitUpdate()
                // A null pair means there is nothing to classify, and the branch ends without
                // work.
                val pair = ClipboardViewModel.getError(this.textState)
                if (pair != null) {
                    val text = pair.component1()
                    val range = pair.component2()
                    val holder = this.textState.rangeHolder
                    if (holder != null) {
                        // An empty text or a collapsed range (start equal to end) skips
                        // classification, so the classifier is only asked about a real span of
                        // characters.
                        if (text.length != 0 && !range.collapsed) {
                            // The classifier call runs on the holder's own context rather than the
                            // caller's.
                            withContext(holder.context) {
                                holder.withClassifier { classifier -> holder.suggest(text, range, classifier) }
                            }
                        }
                    }
                }
            }
            // Cut runs only with a non-empty selection, focus, and a focus source that is not a
            // TouchSource; otherwise nothing changes and nothing is copied.
            1 -> {
                // Stays null unless the cut conditions hold, and that is what gates the clipboard
                // write further down.
                val selectedText: ClipPlainText?
                if (!this.textState.getSelection().packedValue.collapsed &&
                    this.textState.hasFocus() &&
                    this.textState.focusSource !is TouchSource
                ) {
                    // The selected part is captured before the text is rebuilt; only this copy
                    // reaches the clipboard below.
                    selectedText = getSelectedText(this.textState.getSelection())
                    // before and after are the text on each side of the selection, each bounded by
                    // the current text length; joining them drops the selected characters, e.g.
                    // "hello world" with 6..11 selected becomes "hello ".
                    val before = getBefore(this.textState.getSelection(), this.textState.getSelection().text.text.length)
                    val after = getAfter(this.textState.getSelection(), this.textState.getSelection().text.text.length)
                    val builder = AnnotatedBuilder(before)
                    builder.append(after)
                    val remaining = builder.toAnnotated()
                    // The cursor lands at the selection's lower bound, so a backward selection
                    // still collapses to where the removed text began (6 in the example above).
                    val start = this.textState.getSelection().packedValue.min
                    this.textState.callback(ClipboardViewModel.of(remaining, TextRange(start, start)))
                    // After the new value is pushed, the handles are cleared and the undo flag is
                    // set; paste follows the same order.
                    this.textState.clearSelectionState(HandleState.None)
                    this.textState.undoState.flag = true
                } else {
                    selectedText = null
                }
                if (selectedText != null) {
                    // Without a clipboard manager the text is still removed from the field, but
                    // nothing is copied.
                    val clipboard = this.textState.clipboardManager
                    if (clipboard != null) {
                        // toClipboardContent wraps the selected text in the ClipData that becomes
                        // the primary clip of the platform ClipboardManager reached through
                        // AndroidClipboard.
                        val content = toClipboardContent(selectedText)
                        (clipboard as AndroidClipboard).platform.manager().setPrimaryClip(content.clip)
                    }
                }
            }
            else -> {
                // Paste returns early when there is no clipboard manager or no primary clip.
                val clipboard = this.textState.clipboardManager ?: return
                val clipData: ClipData? = (clipboard as AndroidClipboard).platform.manager().primaryClip
                val clip = if (clipData != null) ClipboardContent(clipData) else null
                if (clip == null) return
                // Only the first item of the clip is used; any further items are ignored.
                val item = clip.clip.getItemAt(0)
                val clipItem = if (item != null) {
                    // A null item or null item text gives a null clipItem, which turns the paste
                    // into a no-op below.
                    val plainString = item.text
                    if (plainString != null) {
                        // Styled text is rebuilt from its Annotation spans; plain text becomes a
                        // ClipPlainText with no spans.
                        if (plainString is Spanned) {
                            val spanned = plainString
                            val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
                            val spanItems = ArrayList<SpanItem>()
                            for (s in annotations) {
                                // Only annotations with this key are decoded; others are skipped,
                                // and each matching one becomes one SpanItem over the same start
                                // and end.
                                if (s.key == "androidx.compose.text.SpanStyle") {
                                    val start2 = spanned.getSpanStart(s)
                                    val end = spanned.getSpanEnd(s)
                                    // The annotation value is handed to MagnifierHandle, whose
                                    // data is read as a Parcel holding the tag-and-value records
                                    // decoded below.
                                    val spans = MagnifierHandle(s.value)
                                    val parcel = spans.data as Parcel
                                    // Every attribute starts unspecified or null, so a tag absent
                                    // from the parcel leaves that attribute unset in the
                                    // SpanStyle.
                                    var color = Color.Unspecified
                                    var fontSize = TextUnit.Unspecified
                                    var background = Color.Unspecified
                                    var letterSpacing = TextUnit.Unspecified
                                    var fontWeight: FontWeight? = null
                                    var fontStyle: FontStyle? = null
                                    var fontSynthesis: FontSynthesis? = null
                                    var fontFeatureSettings: String? = null
                                    var baselineShift: BaselineShift? = null
                                    var textGeometricTransform: TextGeometricTransform? = null
                                    var textDecoration: TextDecoration? = null
                                    var shadow: Shadow? = null
                                    // Each record starts with a tag byte; decoding stops at a truncated record.
                                    while (parcel.dataAvail() > 1) {
                                        // Each branch first checks that enough bytes remain: 8
                                        // before a color, 5 before a text unit, 4 before an int or
                                        // float. An unknown tag reads nothing more, and the loop
                                        // moves on to the next byte. A single trailing byte is
                                        // never read because the loop needs more than one.
                                        when (parcel.readByte().toInt()) {
                                            1 -> {
                                                if (parcel.dataAvail() < 8) break
                                                color = spans.readColor()
                                            }
                                            2 -> {
                                                if (parcel.dataAvail() < 5) break
                                                fontSize = spans.readTextUnit()
                                            }
                                            3 -> {
                                                if (parcel.dataAvail() < 4) break
                                                fontWeight = FontWeight(parcel.readInt())
                                            }
                                            4 -> {
                                                if (parcel.dataAvail() < 1) break
                                                val styleByte = parcel.readByte().toInt()
                                                // Only style byte 1 gives FontStyle(1); any other
                                                // byte gives FontStyle(0).
                                                fontStyle = FontStyle(if (styleByte == 1) 1 else 0)
                                            }
                                            5 -> {
                                                if (parcel.dataAvail() < 1) break
                                                // Bytes map as 1 to 65535, 2 to 1, 3 to 2, and
                                                // anything else to 0 before wrapping in
                                                // FontSynthesis.
                                                val synthesis = when (parcel.readByte().toInt()) {
                                                    1 -> 65535
                                                    3 -> 2
                                                    2 -> 1
                                                    else -> 0
                                                }
                                                fontSynthesis = FontSynthesis(synthesis)
                                            }
                                            // This record has no byte-count guard; the parcel's
                                            // own string read decides how much is consumed.
                                            6 -> fontFeatureSettings = parcel.readString()
                                            7 -> {
                                                if (parcel.dataAvail() < 5) break
                                                letterSpacing = spans.readTextUnit()
                                            }
                                            8 -> {
                                                if (parcel.dataAvail() < 4) break
                                                baselineShift = BaselineShift(parcel.readFloat())
                                            }
                                            9 -> {
                                                if (parcel.dataAvail() < 8) break
                                                // The two floats are read as scaleX then skewX,
                                                // hence the 8-byte check.
                                                val scaleX = parcel.readFloat()
                                                val skewX = parcel.readFloat()
                                                textGeometricTransform = TextGeometricTransform(scaleX, skewX)
                                            }
                                            10 -> {
                                                if (parcel.dataAvail() < 8) break
                                                background = spans.readColor()
                                            }
                                            11 -> {
                                                if (parcel.dataAvail() < 4) break
                                                // Bit 1 of the mask sets underline and bit 2 sets
                                                // line-through; mask 3 sets both, 0 gives None, and
                                                // higher bits are ignored.
                                                val mask = parcel.readInt()
                                                val lineThrough = (mask and 2) != 0
                                                val underline = (mask and 1) != 0
                                                // With both flags set, the two decorations' masks
                                                // are OR-ed into one combined TextDecoration.
                                                textDecoration = if (lineThrough && underline) {
                                                    val decorations = listOf(TextDecoration.LineThrough, TextDecoration.Underline)
                                                    var combined = 0
                                                    for (i in decorations.indices) {
                                                        combined = decorations[i].mask or combined
                                                    }
                                                    TextDecoration(combined)
                                                } else if (lineThrough) {
                                                    TextDecoration.LineThrough
                                                } else if (underline) {
                                                    TextDecoration.Underline
                                                } else {
                                                    TextDecoration.None
                                                }
                                            }
                                            12 -> {
                                                // 20 bytes cover the 8 checked for a color plus
                                                // three 4-byte floats, read as offset x, offset y
                                                // and blur radius.
                                                if (parcel.dataAvail() < 20) break
                                                val shadowColor = spans.readColor()
                                                val offsetX = parcel.readFloat()
                                                val offsetY = parcel.readFloat()
                                                // x in the high 32 bits, y in the low 32 bits
                                                val offset = (offsetX.toRawBits().toLong() shl 32) or
                                                    (offsetY.toRawBits().toLong() and 0xffffffffL)
                                                val blurRadius = parcel.readFloat()
                                                shadow = Shadow(blurRadius, shadowColor, offset)
                                            }
                                        }
                                    }
                                    // The decoded fields fill SpanStyle positionally; the two null
                                    // arguments leave those slots unset.
                                    val style = SpanStyle(
                                        color, fontSize, fontWeight, fontStyle, fontSynthesis, null,
                                        fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform,
                                        null, background, textDecoration, shadow,
                                    )
                                    spanItems.add(SpanItem(start2, end, style))
                                }
                            }
                            val plainString2 = plainString.toString()
                            // An empty span list is passed as null, so unstyled text carries no
                            // span list.
                            val spanItems2 = if (spanItems.isEmpty()) null else spanItems
                            ClipPlainText(spanItems2, plainString2)
                        } else {
                            ClipPlainText(plainString.toString())
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Paste needs focus; a clip read while the field is unfocused is dropped.
                if (clipItem != null && this.textState.hasFocus()) {
                    // The new text is before, then the clip, then after, so the clip replaces any
                    // selection: "abcdef" with 2..4 selected and clip "XY" becomes "abXYef".
                    val before = getBefore(this.textState.getSelection(), this.textState.getSelection().text.text.length)
                    val builder = AnnotatedBuilder(before)
                    builder.append(clipItem)
                    val withPasted = builder.toAnnotated()
                    val after = getAfter(this.textState.getSelection(), this.textState.getSelection().text.text.length)
                    val builder2 = AnnotatedBuilder(withPasted)
                    builder2.append(after)
                    val text2 = builder2.toAnnotated()
                    val start3 = this.textState.getSelection().packedValue.min
                    // The cursor goes right after the pasted text: lower bound 2 plus clip length
                    // 2 puts it at 4.
                    val cursor = clipItem.text.length + start3
                    this.textState.callback(ClipboardViewModel.of(text2, TextRange(cursor, cursor)))
                    this.textState.clearSelectionState(HandleState.None)
                    this.textState.undoState.flag = true
                }
            }
        }
    }
}
