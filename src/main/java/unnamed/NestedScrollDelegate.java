/*
 * Several routines share five untyped fields whose meaning depends on the method. The
 * nested-scroll dispatchers treat them as touch and non-touch scrolling parents, an enabled flag,
 * the NestedScrollView and a reusable two-int buffer. measureAndLayout reads them as a layout
 * node, a pointer dispatcher, an event converter, a hit-result list and a busy flag. release reads
 * a weak reference, a callback registry, memory callbacks and a Context. updateIndexRange reads
 * two int holders and a paged range state. Callers must fill the fields with the types the called
 * method casts to, or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class NestedScrollDelegate {

    public Object touchParent;
    public Object nonTouchParent;
    public boolean nestedScrollingEnabled;
    public Object scrollView;
    public Object scratch;

    /**
     * Offers a pre-scroll of (dx, dy) to the parent for type (0 touch, 1 non-touch). Returns true
     * only if the parent consumed something on either axis. Returns false when disabled, when no
     * parent exists for type, or for a zero delta; the zero case also zeroes offsetInWindow.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        View view = (NestedScrollView) this.scrollView;
        boolean result = false;

        if (this.nestedScrollingEnabled) {
            ViewParent scrollingParent = this.getNestedScrollingParent(type);
            if (scrollingParent != null) {

                if (dx == 0 && dy == 0) {
                    if (offsetInWindow != null) {
                        offsetInWindow[0] = 0;
                        offsetInWindow[1] = 0;
                        return false;
                    }
                } else {
                    int topLeftX = 0;
                    int topLeftY = 0;

                    if (offsetInWindow != null) {
                        // The window position is recorded before dispatch so the shift caused by
                        // the parent's scrolling can be reported afterwards.
                        view.getLocationInWindow(offsetInWindow);
                        topLeftX = offsetInWindow[0];
                        topLeftY = offsetInWindow[1];
                    }

                    // Without a caller buffer, the scratch array is allocated once and reused, so
                    // the consumed values never reach the caller.
                    if (consumed == null) {
                        if ((int[]) this.scratch == null) {
                            this.scratch = new int[2];
                        }

                        consumed = (int[]) this.scratch;
                    }

                    // Cleared before dispatch, so any values the caller passed in are overwritten.
                    consumed[0] = 0;
                    consumed[1] = 0;

                    // NestedScrollHost parents receive every type. A plain ViewParent is called
                    // only for type 0, and one lacking the method is logged instead of failing the
                    // scroll.
                    if (scrollingParent instanceof NestedScrollHost) {
                        ((NestedScrollHost) scrollingParent).onNestedPreScroll(dx, dy, consumed, type);
                    } else if (type == 0) {
                        try {
                            scrollingParent.onNestedPreScroll(view, dx, dy, consumed);
                        } catch (AbstractMethodError error) {
                            Log.e(
                                "ViewParentCompat",
                                "ViewParent " + scrollingParent + " does not implement interface method onNestedPreScroll",
                                error);
                        }
                    }

                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);

                        // The offset now holds how far the view moved during dispatch. For
                        // example, y 300 before and 280 after gives offsetInWindow[1] = -20.
                        offsetInWindow[0] -= topLeftX;
                        offsetInWindow[1] -= topLeftY;
                    }

                    if (consumed[0] != 0 || consumed[1] != 0) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Reports a scroll of (dx, dy) with the leftover (dxUnconsumed, dyUnconsumed) to the parent
     * for type. Returns true whenever a parent exists and any of the four values is non-zero,
     * whatever the parent consumes.
     */
    public boolean dispatchNestedScroll(int dx, int dy, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        NestedScrollView view = (NestedScrollView) this.scrollView;

        if (this.nestedScrollingEnabled) {
            ViewParent scrollingParent = this.getNestedScrollingParent(type);
            if (scrollingParent != null) {

                if (dx != 0 || dy != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    int topLeftX = 0;
                    int topLeftY = 0;

                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);
                        topLeftX = offsetInWindow[0];
                        topLeftY = offsetInWindow[1];
                    }

                    // Unlike the pre-scroll path, a caller-supplied consumed array is not cleared
                    // here, so consumption adds to its existing values.
                    if (consumed == null) {
                        if ((int[]) this.scratch == null) {
                            this.scratch = new int[2];
                        }
                        consumed = (int[]) this.scratch;
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }

                    if (scrollingParent instanceof NestedScrollHostV3) {
                        ((NestedScrollHostV3) scrollingParent).onNestedScroll(view, dx, dy, dxUnconsumed, dyUnconsumed, type, consumed);
                    } else {
                        // For parents without the consuming callback, the whole remainder counts
                        // as consumed. For example, dyUnconsumed 15 adds 15 to consumed[1].
                        consumed[0] += dxUnconsumed;
                        consumed[1] += dyUnconsumed;

                        if (scrollingParent instanceof NestedScrollHost) {
                            ((NestedScrollHost) scrollingParent).onNestedScroll(view, dx, dy, dxUnconsumed, dyUnconsumed, type);
                        } else if (type == 0) {
                            try {
                                scrollingParent.onNestedScroll(view, dx, dy, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError error) {
                                Log.e(
                                    "ViewParentCompat",
                                    "ViewParent " + scrollingParent + " does not implement interface method onNestedScroll",
                                    error);
                            }
                        }
                    }

                    if (offsetInWindow != null) {
                        view.getLocationInWindow(offsetInWindow);

                        offsetInWindow[0] -= topLeftX;
                        offsetInWindow[1] -= topLeftY;
                    }

                    return true;
                }

                // Reached only when all four deltas are zero: nothing is dispatched and the offset
                // is zeroed.
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Type 0 maps to the touch parent and type 1 to the non-touch parent. Any other type has no
     * parent, so both dispatch methods return false for it.
     */
    public ViewParent getNestedScrollingParent(int type) {
        switch (type) {
            case 0:
                return (ViewParent) this.touchParent;
            case 1:
                return (ViewParent) this.nonTouchParent;
            default:
                return null;
        }
    }

    /**
     * Processes one pointer event: it converts the event, hit-tests changes into hit paths,
     * dispatches them and returns a 3-bit mask.
     */
    public final int measureAndLayout(EventRecord event, PositionSource positionSource, final boolean isInBounds) {
        PointerDispatcher dispatcher = (PointerDispatcher) this.nonTouchParent;
        final HitResultList hitResults = (HitResultList) this.scratch;

        // prevent re-entrant processing while this delegate is busy
        if (this.nestedScrollingEnabled) {
            return 0;
        }

        int dispatched;
        int movementConsumed;
        int anyConsumed;
        try {
            // The flag is set here and cleared in finally, so an exception during processing does
            // not leave the delegate locked as busy.
            this.nestedScrollingEnabled = true;

            ProcessedEvent processed = ((PointerEventConverter) this.scrollView).convert(event, positionSource);

            IndexedMap changeList = (IndexedMap) processed.changes;

            // every change is hit-tested when none is pressed or hovering
            boolean processAll = true;
            int count = changeList.size();
            for (int index = 0; index < count; index++) {
                PointerChange change = (PointerChange) changeList.valueAt(index);
                if (change.pressed || change.hovering) {
                    processAll = false;
                    break;
                }
            }

            int childCount = changeList.size();
            for (int index = 0; index < childCount; index++) {
                PointerChange change = (PointerChange) changeList.valueAt(index);

                // While some pointer is pressed or hovering, only new-down changes are hit-tested;
                // addHitPath is told whether the path belongs to a new down.
                if (processAll || PointerChanges.isNewDown(change)) {

                    ((LayoutNode) this.touchParent).hitTest(
                        change.position, (HitResultList) this.scratch, change.pointerType, true
                    );

                    if (!hitResults.results.isEmpty()) {
                        dispatcher.addHitPath(
                            change.id, hitResults, PointerChanges.isNewDown(change)
                        );

                        // The shared hit list, which is the same object hitTest fills, is cleared
                        // after each path so results do not carry over to the next change.
                        hitResults.clear();
                    }
                }
            }

            dispatched = dispatcher.dispatchChanges(processed, isInBounds) ? 1 : 0;

            movementConsumed = 0;
            // Synthetic events never set the movement bit. Otherwise the bit is set when some
            // change both moved and was consumed.
            if (!processed.synthetic) {
                int size = changeList.size();
                for (int index = 0; index < size; index++) {
                    PointerChange change = (PointerChange) changeList.valueAt(index);
                    if (!OffsetOps.isEqual(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                        movementConsumed = 1;
                        break;
                    }
                }
            }

            // This bit checks consumption regardless of movement. For example, a dispatched event
            // with one consumed but unmoved change gives 1 | 0 | 4 = 5.
            anyConsumed = 0;
            int size = changeList.size();
            for (int index = 0; index < size; index++) {
                if (((PointerChange) changeList.valueAt(index)).isConsumed()) {
                    anyConsumed = 1;
                    break;
                }
            }
        } finally {
            this.nestedScrollingEnabled = false;
        }

        // Packs the three results into bits 0, 1 and 2
        return dispatched | movementConsumed << 1 | anyConsumed << 2;
    }

    /**
     * Tears down once: the flag makes every later call return at once. Unregistering happens only
     * when a Context is held, but the weak reference is cleared in either case.
     */
    public synchronized void release() {
        if (this.nestedScrollingEnabled) {
            return;
        } else {
            this.nestedScrollingEnabled = true;
            Context context = (Context) this.scratch;

            if (context != null) {
                ((CallbackRegistry) this.nonTouchParent).detach(context);
                context.unregisterComponentCallbacks((MemoryCallbacks) scrollView);
            }
            ((WeakReference) this.touchParent).clear();

            return;
        }
    }

    public void updateIndexRange(int index, int scrollOffset) {
        // The index is compared as a float, so 0 passes and -1 is reported through requireArgument
        // before the stores.
        if (!(0.0F <= (float) index)) {
            Preconditions3.requireArgument("Index should be non-negative (" + index + ')');
        }

        ((IntHolderThree) this.touchParent).setIntValue(index);
        ((PagedRangeState) this.scratch).setIndex(index);
        ((IntHolderThree) this.nonTouchParent).setIntValue(scrollOffset);
    }

}
