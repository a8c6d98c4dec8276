/*
 * Holds every argument for one basic text field call and replays that call when invoked with a
 * composer and an Integer. The constructor that is used fixes the mode. The String constructor
 * sets mode 0, whose call goes to TextFields.basicTextField with KeyboardOptions. The
 * TextFieldValue constructor sets mode 1, whose call goes to Listener.basicTextField with
 * TextInputOptions. The value and options fields are typed Object so that both shapes share
 * storage, and invoke casts them according to mode.
 */
package unnamed;

public final class BookingFormLambda implements Function2 {
    /**
     * 0 from the String constructor, 1 from the TextFieldValue constructor; invoke sends any
     * non-zero value down the TextFieldValue path.
     */
    public final int mode;
    /**
     * A String in mode 0 and a TextFieldValue in mode 1; invoke casts it to the type its mode
     * expects, so a mismatch throws ClassCastException.
     */
    public final Object value;
    public final OnValueChange onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    /**
     * KeyboardOptions in mode 0 and TextInputOptions in mode 1, cast the same way as value.
     */
    public final Object options;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final OnValueChange onTextLayout;
    public final SolidColor cursorBrush;
    public final Border decorationBox;
    /**
     * Bit flags that invoke forwards after ComposerUtils.interleaveBits, with bit 0 forced on
     * first.
     */
    public final int changedFlags;
    /**
     * Forwarded through ComposerUtils.interleaveBits unchanged before the call.
     */
    public final int defaultFlags;

    /**
     * The TextFieldValue variant, mode 1; its parameter order follows Listener.basicTextField, not
     * the String variant.
     */
    public BookingFormLambda(TextFieldValue value, OnValueChange onValueChange, Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation, OnValueChange onTextLayout, SolidColor cursorBrush, boolean enabled, int maxLines, int minLines, TextInputOptions options, KeyboardActions keyboardActions, boolean singleLine, Border decorationBox, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.cursorBrush = cursorBrush;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.options = options;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The String variant, mode 0; its parameter order follows TextFields.basicTextField.
     */
    public BookingFormLambda(String value, OnValueChange onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions options, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, OnValueChange onTextLayout, SolidColor cursorBrush, Border decorationBox, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.options = options;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int defaultFlags = this.defaultFlags;
        int changedFlags = this.changedFlags;
        Object options = this.options;
        Object value = this.value;
        switch (mode) {
            case 0: {
                String text = (String) value;
                KeyboardOptions keyboardOptions = (KeyboardOptions) options;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is always ORed in before interleaving, so the callee sees it set whatever
                // changedFlags held.
                int updatedChanged = ComposerUtils.interleaveBits(changedFlags | 1);
                int updatedDefault = ComposerUtils.interleaveBits(defaultFlags);
                TextFields.basicTextField(text, this.onValueChange, this.modifier, this.enabled, this.textStyle, keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.cursorBrush, this.decorationBox, composer, updatedChanged, updatedDefault);
                return unit;
            }
            default: {
                // Any mode other than 0 lands here and takes the TextFieldValue overload.
                TextFieldValue fieldValue = (TextFieldValue) value;
                TextInputOptions inputOptions = (TextInputOptions) options;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = ComposerUtils.interleaveBits(changedFlags | 1);
                int updatedDefault = ComposerUtils.interleaveBits(defaultFlags);
                Listener.basicTextField(fieldValue, this.onValueChange, this.modifier, this.textStyle, this.visualTransformation, this.onTextLayout, this.cursorBrush, this.enabled, this.maxLines, this.minLines, inputOptions, this.keyboardActions, this.singleLine, this.decorationBox, composer, updatedChanged, updatedDefault);
                return unit;
            }
        }
    }
}
