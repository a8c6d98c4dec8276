/*
 * Measure policy for a text field that lays out its text, reuses the previous paragraph layout
 * when nothing affecting it changed, publishes new results to the shared TextFieldLayoutState, and
 * reports first and last baselines. The state's textDelegate carries the text inputs, and
 * layoutIntrinsics must run before its intrinsics are read, which both intrinsicWidth and the
 * fresh-layout path do. A changed result also notifies onPlaced and the focused-rect listener
 * before the minimum single-line height is stored.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyWrapper
implements LayoutMeasurePolicy {
    public final int orientation;
    public final TextFieldLayoutState layoutNode;
    public final UnaryFunction onPlaced;
    public final OffsetMap densityScope;
    public final EditorValue stateObserver;
    public final ContentPainter density;

    public MeasurePolicyWrapper(TextFieldLayoutState layoutNode, UnaryFunction onPlaced, EditorValue stateObserver, OffsetMap densityScope, ContentPainter density, int orientation) {
        this.layoutNode = layoutNode;
        this.onPlaced = onPlaced;
        this.stateObserver = stateObserver;
        this.densityScope = densityScope;
        this.density = density;
        this.orientation = orientation;
    }

    @Override
    public final int intrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        // Height is ignored; the result is the rounded-up max intrinsic width for the current
        // layout direction, so 120.2 becomes 121.
        TextFieldLayoutState state = this.layoutNode;
        state.textDelegate.layoutIntrinsics(scope.getLayoutDirection());
        ParagraphIntrinsicsInfo intrinsics = state.textDelegate.intrinsics;
        if (intrinsics != null) {
            return MiscUtils.ceilToInt(intrinsics.maxIntrinsicWidth());
        }
        CoroutineErrors.illegalState("layoutIntrinsics must be called first");
        return 0;
    }

    @Override
    public final MeasureOutcome measure(LayoutScope scope, List measurables, long constraints) {
        TextFieldLayoutState state = this.layoutNode;
        // The previous result is read with read observation switched off, and finally restores the
        // prior snapshot and observer even if the read throws, so this measure does not record a
        // read of the state it writes below.
        StateSnapshot snapshot = BitUtils.currentSnapshot();
        UnaryFunction readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        StateSnapshot previousSnapshot = BitUtils.makeCurrentNonObservable(snapshot);
        LayoutResultHolder previousHolder;
        try {
            previousHolder = state.getLayoutResult();
        }
        finally {
            BitUtils.restoreNonObservable(snapshot, previousSnapshot, readObserver);
        }
        TextLayoutData previousResult = previousHolder != null ? previousHolder.value : null;
        TextLayoutDelegate delegate = state.textDelegate;
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        int overflow = delegate.overflow;
        boolean softWrap = delegate.softWrap;
        int maxLines = delegate.maxLines;
        TextLayoutData result;
        reuse: {
            if (previousResult != null) {
                ParagraphBlock paragraphs = previousResult.paragraphs;
                TextLayoutParams input = previousResult.input;
                StyledText text = delegate.text;
                TextStyleSpec style = delegate.style;
                List placeholders = delegate.placeholders;
                ContentPainter textDensity = delegate.density;
                FontResolver fontResolver = delegate.fontResolver;
                // Reuse needs fonts that are not stale, plus equal text, layout style,
                // placeholders, line and wrap settings, density, direction, font resolver and min
                // width; max width and height must also match unless soft wrap is off and overflow
                // is not 2, since then the width is laid out unbounded anyway.
                if (!paragraphs.intrinsics.hasStaleFonts()) {
                    long previousConstraints = input.constraints;
                    if (ObjectsUtil.areEqual(input.text, text) && input.style.hasSameLayoutAttributes(style) && ObjectsUtil.areEqual(input.placeholders, placeholders) && input.maxLines == maxLines && input.softWrap == softWrap && input.overflow == overflow
                            && ObjectsUtil.areEqual(input.density, textDensity) && (input.layoutDirection == layoutDirection && ObjectsUtil.areEqual(input.fontResolver, fontResolver) && ConstraintsUtil.minWidth(constraints) == ConstraintsUtil.minWidth(previousConstraints)
                            && (!softWrap && overflow != 2 || ConstraintsUtil.maxWidth(constraints) == ConstraintsUtil.maxWidth(previousConstraints) && ConstraintsUtil.maxHeight(constraints) == ConstraintsUtil.maxHeight(previousConstraints)))) {
                        // The new params take the current style and constraints while keeping the
                        // other inputs of the previous layout.
                        TextLayoutParams newInput = new TextLayoutParams(input.text, delegate.style, input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontResolver, constraints);
                        int width = MiscUtils.ceilToInt(paragraphs.width);
                        // Size packs width into the high 32 bits and height into the low 32 before
                        // constraining: width 121 and height 40 give (121 << 32) | 40.
                        long size = ConstraintsMath.constrain(constraints, MiscUtils.ceilToInt(paragraphs.height) & 0xFFFFFFFFL | (long) width << 32);
                        result = new TextLayoutData(newInput, paragraphs, size);
                        break reuse;
                    }
                }
            }
            delegate.layoutIntrinsics(layoutDirection);
            int minWidth = ConstraintsUtil.minWidth(constraints);
            int maxWidth;
            // Soft wrap off with overflow other than 2, or an unbounded width, leaves the
            // paragraph width unlimited.
            if (!softWrap && overflow != 2 || !ConstraintsUtil.hasBoundedWidth(constraints)) {
                maxWidth = Integer.MAX_VALUE;
            } else {
                maxWidth = ConstraintsUtil.maxWidth(constraints);
            }
            // Soft wrap off with overflow 2 limits layout to one line.
            int lineLimit = !softWrap && overflow == 2 ? 1 : maxLines;
            // When min and max width differ, the width shrinks to the text's max intrinsic width
            // clamped between them: min 0, max 300 and intrinsic 120.4 give 121; equal bounds keep
            // maxWidth.
            if (minWidth != maxWidth) {
                ParagraphIntrinsicsInfo intrinsics = delegate.intrinsics;
                if (intrinsics == null) {
                    // A null here is reported as an illegal state and measure returns null.
                    CoroutineErrors.illegalState("layoutIntrinsics must be called first");
                    return null;
                }
                maxWidth = BitUtils.coerceIn(MiscUtils.ceilToInt(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth);
            }
            ParagraphIntrinsicsInfo intrinsics = delegate.intrinsics;
            if (intrinsics == null) {
                CoroutineErrors.illegalState("layoutIntrinsics must be called first");
                return null;
            }
            long paragraphConstraints = ConstraintsFactory.create(0, maxWidth, 0, ConstraintsUtil.maxHeight(constraints));
            ParagraphBlock paragraphs = new ParagraphBlock(intrinsics, paragraphConstraints, lineLimit, delegate.overflow);
            long size = ConstraintsMath.constrain(constraints, (long) MiscUtils.ceilToInt(paragraphs.width) << 32 | MiscUtils.ceilToInt(paragraphs.height) & 0xFFFFFFFFL);
            TextLayoutParams input = new TextLayoutParams(delegate.text, delegate.style, delegate.placeholders, delegate.maxLines, delegate.softWrap, delegate.overflow, delegate.density, layoutDirection, delegate.fontResolver, constraints);
            result = new TextLayoutData(input, paragraphs, size);
        }
        long size = result.size;
        int width = (int) (size >> 32);
        int height = (int) (size & 0xFFFFFFFFL);
        // An equal result skips publishing, so onPlaced and the focused-rect notification run only
        // on change; the previous inner coordinates carry into the new holder.
        if (!ObjectsUtil.areEqual(previousResult, result)) {
            NodeCoordinates coordinates = previousHolder != null ? previousHolder.innerCoordinates : null;
            LayoutResultHolder holder = new LayoutResultHolder(result, coordinates);
            state.layoutResultState.setValue(holder);
            state.layoutResultStale = false;
            this.onPlaced.invoke(result);
            Listener.notifyFocusedRect(state, this.stateObserver, this.densityScope);
        }
        int lineHeight = this.orientation == 1 ? MiscUtils.ceilToInt(result.paragraphs.getLineHeight(0)) : 0;
        float minHeight = this.density.toDp(lineHeight);
        state.minSingleLineHeightState.setValue(new DpValue(minHeight));
        KeyValuePair[] baselines = new KeyValuePair[2];
        AlignmentLineKey firstLine = BaselineLines.first;
        // Baselines are rounded to the nearest pixel and passed to layout as alignment lines.
        Integer firstBaseline = Math.round(result.firstBaseline);
        baselines[0] = new KeyValuePair(firstLine, firstBaseline);
        AlignmentLineKey lastLine = BaselineLines.last;
        Integer lastBaseline = Math.round(result.lastBaseline);
        baselines[1] = new KeyValuePair(lastLine, lastBaseline);
        return scope.layout(width, height, MapUtils.mapOf(baselines), new Callback(27));
    }
}
