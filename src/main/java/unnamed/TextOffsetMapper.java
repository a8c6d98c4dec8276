/*
 * Maps an offset in a fixed text to the previous or next cursor position. Each call goes to
 * RenderNodeHelper with the stored paint and the full text length as the range.
 */
package unnamed;

import android.text.TextPaint;

public final class TextOffsetMapper extends ResultHelper {
    public final CharSequence text;
    public final TextPaint paint;

    public TextOffsetMapper(CharSequence text, TextPaint paint) {
        super(0);
        this.text = text;
        this.paint = paint;
    }

    @Override
    public int getPreviousOffset(int offset) {
        CharSequence text = this.text;
        return RenderNodeHelper.getCursorBefore(this.paint, text, text.length(), offset);
    }

    @Override
    public int getNextOffset(int offset) {
        CharSequence text = this.text;
        return RenderNodeHelper.getCursorAfter(this.paint, text, text.length(), offset);
    }
}
