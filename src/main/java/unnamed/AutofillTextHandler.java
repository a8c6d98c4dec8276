/*
 * Does one of four text-field jobs, picked by mode. Mode 0 applies an autofill value, mode 1 adds
 * the current layout result to a list, mode 2 replaces the field's text, and any other mode
 * inserts text at the selection. The receiver-taking constructor sets mode 3, which takes the
 * insertion branch. Every branch reads and writes through the shared AutofillHandler and its state
 * host.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillTextHandler implements OnValueChange {
    /**
     * Set once at construction; any value other than 0, 1 or 2 reaches the insertion branch.
     */
    public final int mode;
    public final AutofillHandler editor;

    public AutofillTextHandler(AutofillHandler editor, SemanticsReceiver receiver) {
        this.mode = 3;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        CharSequence sequence = null;
        boolean result = true;
        AutofillHandler editor = this.editor;
        switch (mode) {
            default: {
                // Inserts the text at the current selection, or hands it to the edit callback.
                TextEdit edit = (TextEdit)object;
                // A read-only field rejects the insertion, and the call returns false.
                if (!editor.editable) {
                    result = false;
                } else {
                    Callback config = editor.state.callback;
                    // When a callback is present, the edit goes through the edit processor:
                    // composing is finished before the commit, then the callback gets the result
                    // before the value-change updater does.
                    if (config != null) {
                        List edits = CoroutineUtils.listOf(new Edit[]{new FinishComposingEdit(), new CommitTextEdit(edit, 1)});
                        TextFieldHost host = editor.state;
                        EditProcessor processor = host.processor;
                        Updater updater = host.onValueChange;
                        EditResult pair = processor.apply(edits);
                        config.onResult(null, pair);
                        updater.invoke(pair);
                    } else {
                        EditResult current = editor.value;
                        CharSequence oldText = current.annotatedText.text;
                        long selection = current.selection;
                        int emptyIndex = TextRanges.EMPTY_INDEX;
                        // The selection packs start into the high 32 bits and end into the low 32.
                        // For text "hello" with start 1 and end 3, inserting "X" builds "h" + "X"
                        // + "lo" = "hXlo".
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 0xFFFFFFFFL);
                        if (end >= start) {
                            StringBuilder builder = new StringBuilder();
                            sequence = builder;
                            builder.append(oldText, 0, start);
                            builder.append(edit);
                            builder.append(oldText, end, oldText.length());
                        } else {
                            Errors.throwIndexError(end, start, ") is less than start index (", "End index (");
                        }
                        String candidate = sequence.toString();
                        // The cursor lands just after the inserted text: start 1 plus length 1
                        // gives a collapsed range at 2.
                        int cursor = (int) (editor.value.selection >> 32);
                        int newCursor = edit.text.length() + cursor;
                        long replacedRange = NodeUtils.packRange(newCursor, newCursor);
                        editor.state.onValueChange.invoke(new EditResult(4, replacedRange, candidate));
                    }
                }
                return result;
            }
            case 2: {
                TextEdit ef2 = (TextEdit)object;
                AutofillHandler.applyText(editor.state, ef2.text, editor.editable);
                return Boolean.TRUE;
            }
            // Returns false and leaves the list alone when there is no layout result yet.
            case 1: {
                List list = (List)object;
                if (editor.state.layoutResult() != null) {
                    TextHolder holder = editor.state.layoutResult();
                    holder.getClass();
                    list.add(holder.result);
                    return result;
                }
                result = false;
                return result;
            }
            case 0: {
                AutofillEvent event = (AutofillEvent)object;
                Boolean handled = Boolean.TRUE;
                // Both states are set to true before the text is applied.
                editor.state.autofillState.setValue(handled);
                editor.state.highlightState.setValue(handled);
                TextFieldHost host = editor.state;
                AutofillValue value = event.value;
                if (value.isText()) {
                    sequence = value.getTextValue();
                }
                // Throws NullPointerException when the autofill value carried no text, because
                // sequence then stays null.
                sequence.getClass();
                AutofillHandler.applyText(host, (String)sequence, editor.editable);
                return handled;
            }
        }
    }

    public AutofillTextHandler(AutofillHandler editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }
}
