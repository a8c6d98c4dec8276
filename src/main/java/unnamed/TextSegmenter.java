/*
 * Finds the text range just before or just after an offset, in one of three modes fixed at
 * construction. Mode 0 walks plain BreakIterator boundaries, mode 1 keeps only ranges whose edges
 * sit on letters or digits, and any other mode works by laid-out lines through a TextLayoutResult.
 * impl holds the BreakIterator or the TextLayoutResult to match the mode, and every read of it
 * calls Objects2.throwUninitialized when it is null. Ranges are built with getRange(start, end),
 * and null means no range.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextSegmenter extends TextSegmenterBase {
    public static TextSegmenter characterSegmenter;
    public static TextSegmenter paragraphSegmenter;
    public static TextSegmenter wordSegmenter;
    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;
    /**
     * A BreakIterator in modes 0 and 1, a TextLayoutResult in the line mode.
     */
    public Object impl;
    public final int mode;

    public TextSegmenter(int mode) {
        this.mode = mode;
    }

    // 回退:返回给定位置之前的范围
    @Override
    public final int[] precedingRange(int startIndex) {
        int mode = this.mode;
        int[] range = null;
        switch (mode) {
            case 0:
                {
                    int length = this.getText().length(); // 获取当前文本总字符数
                    // Empty text or startIndex <= 0 yields null, and an offset past the end is
                    // clamped to length.
                    if (length > 0 && startIndex > 0) {
                        if (startIndex > length) {
                            startIndex = length;
                        }
                        do {
                            BreakIterator breakIterator = (BreakIterator) this.impl;
                            if (breakIterator == null) {
                                Objects2.throwUninitialized("impl");
                                throw null;
                            }
                            // At a boundary, the range runs from the previous boundary to
                            // startIndex, or is null if there is none; off a boundary, startIndex
                            // steps back to the previous boundary and the loop retries, ending
                            // with null at -1. With a character iterator on "abc", startIndex 2
                            // gives [1, 2].
                            boolean isBoundary = breakIterator.isBoundary(startIndex);
                            BreakIterator breakIterator1 = (BreakIterator) this.impl;
                            if (isBoundary) {
                                if (breakIterator1 == null) {
                                    Objects2.throwUninitialized("impl");
                                    throw null;
                                }
                                int preceding = breakIterator1.preceding(startIndex);
                                if (preceding == -1) {
                                    return range;
                                }
                                return this.getRange(preceding, startIndex);
                            }
                            if (breakIterator1 == null) {
                                Objects2.throwUninitialized("impl");
                                throw null;
                            }
                            startIndex = breakIterator1.preceding(startIndex);
                        } while (startIndex != -1);
                    }
                    return range;
                }
            case 1:
                {
                    int length = this.getText().length();
                    if (length > 0 && startIndex > 0) {
                        if (startIndex > length) {
                            startIndex = length;
                        }
                        do {
                            // A candidate is taken only when the character before startIndex is a
                            // letter or digit (isWordEnd implies the same) or startIndex is 0,
                            // where no preceding boundary exists and null results; otherwise
                            // startIndex steps back one boundary.
                            if (startIndex <= 0
                                    || this.isWordChar(startIndex - 1)
                                    || this.isWordEnd(startIndex)) {
                                BreakIterator breakIterator = (BreakIterator) this.impl;
                                if (breakIterator == null) {
                                    Objects2.throwUninitialized("impl");
                                    throw null;
                                }
                                // With a word iterator on "hi there", startIndex 3 follows a
                                // space, so it steps back to 2 and returns [0, 2]; startIndex 8
                                // returns [3, 8].
                                int preceding = breakIterator.preceding(startIndex);
                                // 起点必须是单词的开头
                                if (preceding != -1
                                        && isWordChar(preceding)
                                        && (preceding == 0 || !isWordChar(preceding - 1))) {
                                    range = this.getRange(preceding, startIndex);
                                }
                                return range;
                            }
                            BreakIterator breakIterator = (BreakIterator) this.impl;
                            if (breakIterator == null) {
                                Objects2.throwUninitialized("impl");
                                throw null;
                            }
                            startIndex = breakIterator.preceding(startIndex);
                        } while (startIndex != -1);
                    }
                    return range;
                }
            default:
                // 按排版结果的行回退
                if (this.getText().length() > 0 && startIndex > 0) {
                    int length = this.getText().length();
                    TextLayoutResult layoutResult = (TextLayoutResult) this.impl;
                    ResolvedTextDirection direction = TextSegmenter.ltrDirection;
                    int line;
                    // Beyond the end, the line holding the text length is used without the
                    // end-of-line check.
                    if (startIndex > length) {
                        if (layoutResult == null) {
                            Objects2.throwUninitialized("layoutResult");
                            throw null;
                        }
                        int textLength = this.getText().length();
                        line = layoutResult.multiParagraph.getLineForOffset(textLength);
                    } else {
                        if (layoutResult == null) {
                            Objects2.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layoutResult.multiParagraph.getLineForOffset(startIndex);
                        if (this.resolveOffset(line, direction) + 1 != startIndex) {
                            line--;
                        }
                    }
                    // Line -1, reached when startIndex lies inside the first line, yields null.
                    if (line >= 0) {
                        range = this.getRange(this.resolveOffset(line, rtlDirection), this.resolveOffset(line, direction) + 1);
                    }
                }
                return range;
        }
    }

    public void setText(String text) {
        // Both branches store the text and rebind the BreakIterator in impl.
        switch (mode) {
            case 0:
                {
                    this.text = text;
                    BreakIterator breakIterator = (BreakIterator) this.impl;
                    if (breakIterator == null) {
                        Objects2.throwUninitialized("impl");
                        throw null;
                    }
                    breakIterator.setText(text); // 将传入的文本内容绑定给底层的边界扫描器
                    return;
                }
            default:
                {
                    this.text = text;
                    BreakIterator breakIterator = (BreakIterator) this.impl;
                    if (breakIterator == null) {
                        Objects2.throwUninitialized("impl");
                        throw null;
                    }
                    breakIterator.setText(text);
                    return;
                }
        }
    }

    // 首选
    @Override
    public final int[] followingRange(int startIndex) {
        int mode = this.mode;
        int[] range = null;
        switch (mode) {
            case 0:
                {
                    int length = this.getText().length(); // 获取当前文本总字符数
                    // Null when the text is empty or startIndex >= length; a negative start is
                    // clamped to 0.
                    if (length > 0 && startIndex < length) {
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        do {
                            BreakIterator breakIterator = (BreakIterator) this.impl;
                            if (breakIterator == null) {
                                Objects2.throwUninitialized("impl");
                                throw null;
                            }
                            boolean isBoundary = breakIterator.isBoundary(startIndex);
                            BreakIterator breakIterator1 = (BreakIterator) this.impl;
                            if (isBoundary) {
                                if (breakIterator1 == null) {
                                    Objects2.throwUninitialized("impl");
                                    throw null;
                                }
                                int following = breakIterator1.following(startIndex);
                                // No following boundary exists, so null.
                                if (following == -1) {
                                    return range;
                                }
                                return this.getRange(startIndex, following); // 构建 [startIndex, following] 的选区
                            }
                            if (breakIterator1 == null) {
                                Objects2.throwUninitialized("impl");
                                throw null;
                            }
                            startIndex = breakIterator1.following(startIndex); // 没在边界，跳到下一个边界
                        } while (startIndex != -1);
                    }
                    return range;
                }
            case 1:
                if (this.getText().length() > 0 && startIndex < this.getText().length()) {
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    do {
                        // The test passes exactly when the character at startIndex is a letter or
                        // digit, so the range may begin mid-word; it is kept only if the next
                        // boundary is a word end. On "hi there", startIndex 2 (a space) advances
                        // to 3 and gives [3, 8].
                        if (this.isWordChar(startIndex)
                                || this.isWordChar(startIndex)
                                && (startIndex == 0 || !this.isWordChar(startIndex - 1))) {
                            BreakIterator breakIterator = (BreakIterator) this.impl;
                            if (breakIterator == null) {
                                Objects2.throwUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator.following(startIndex);
                            if (following != -1 && this.isWordEnd(following)) {
                                range = this.getRange(startIndex, following);
                            }
                            return range;
                        }
                        BreakIterator breakIterator = (BreakIterator) this.impl;
                        if (breakIterator == null) {
                            Objects2.throwUninitialized("impl");
                            throw null;
                        }
                        startIndex = breakIterator.following(startIndex);
                    } while (startIndex != -1);
                }
                return range;
            default:
                // 按排版结果的行前进
                if (this.getText().length() > 0 && startIndex < this.getText().length()) {
                    TextLayoutResult layoutResult = (TextLayoutResult) this.impl;
                    // In left-to-right paragraphs, resolveOffset with Rtl gives the line start and
                    // with Ltr the line's last offset, so the range spans the whole line.
                    ResolvedTextDirection flow = TextSegmenter.rtlDirection;
                    int line;
                    // A negative start maps to the first line.
                    if (startIndex < 0) {
                        if (layoutResult == null) {
                            Objects2.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layoutResult.multiParagraph.getLineForOffset(0);
                    } else {
                        if (layoutResult == null) {
                            Objects2.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layoutResult.multiParagraph.getLineForOffset(startIndex);
                        // 起点不在行首时移到下一行
                        if (this.resolveOffset(line, flow) != startIndex) {
                            line++;
                        }
                    }
                    TextLayoutResult layoutResult1 = (TextLayoutResult) this.impl;
                    if (layoutResult1 == null) {
                        Objects2.throwUninitialized("layoutResult");
                        throw null;
                    }
                    if (line < layoutResult1.multiParagraph.lineCount) {
                        range = this.getRange(
                                this.resolveOffset(line, flow),
                                this.resolveOffset(line, TextSegmenter.ltrDirection) + 1);
                    }
                }
                return range;
        }
    }

    // 判断是否为字母或数字
    public boolean isWordChar(int position) { // 判断字符是否为可识别的有效词汇单元（如字母/数字）
        // Out-of-range positions count as non-word; codePointAt reads a whole surrogate pair only
        // when position is on its high half.
        if (position < 0) {
            return false;
        }
        if (position >= this.getText().length()) {
            return false;
        }
        return Character.isLetterOrDigit(
                this.getText()
                        .codePointAt(
                                position)); // 读取索引指向的字符值，并交由 Character 判定是否为字母或数字
    }

    // 判断单词结尾
    public boolean isWordEnd(int position) { // 判断当前是否处于单词最后一个字母的末尾
        // True when the character before position is a letter or digit and position is the text
        // end or comes before a non-word character; in "hi there", 2 and 8 are word ends and 1 is
        // not.
        if (position <= 0) {
            return false;
        }
        if (!this.isWordChar(position - 1)) {
            return false;
        }
        return position == this.getText().length() || !this.isWordChar(position);
    }

    public int resolveOffset(int lineIndex, ResolvedTextDirection dir) { // 按方向取行的起点或终点
        TextLayoutResult layoutResult = (TextLayoutResult) this.impl;
        if (layoutResult == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layoutResult.getLineStart(lineIndex);
        TextLayoutResult layoutResult1 = (TextLayoutResult) this.impl;
        if (layoutResult1 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        ResolvedTextDirection paragraphDirection = layoutResult1.getParagraphDirection(lineStart);
        TextLayoutResult layoutResult2 = (TextLayoutResult) this.impl;
        if (dir != paragraphDirection) {
            if (layoutResult2 == null) {
                Objects2.throwUninitialized("layoutResult");
                throw null;
            }
            return layoutResult2.getLineStart(lineIndex);
        }
        if (layoutResult2 == null) {
            Objects2.throwUninitialized("layoutResult");
            throw null;
        }
        return layoutResult2.multiParagraph.getLineEnd(lineIndex, false) - 1;
    }
}
