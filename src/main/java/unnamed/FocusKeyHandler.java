/*
 * Compose node attached to a host view that turns hardware key presses into focus moves, measures
 * its single child unchanged, and scrolls requested rectangles into view through the host.
 * onKeyEvent maps a key to a direction code and first lets the host move focus among its children.
 * Next it runs the focus owner's search. For next and previous codes it finally asks the Android
 * FocusFinder whether focus should leave the host view or be taken back by the focus owner.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusKeyHandler
extends UiNode
implements BringIntoViewHandler,
ActionCallback,
KeyInputHandler,
LayoutNodeModifier,
TraversableNode {
    public final ComposeHostView owner;
    public final IndexedFunction focusLambda;

    public FocusKeyHandler(ComposeHostView owner) {
        this.owner = owner;
        this.focusLambda = new IndexedFunction(2, this);
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        int[] directionTable = FocusDirections.table;
        long key = KeyEvents.keyOf(keyEvent);
        int fallbackDirection = 2;
        KeyscaleT direction;
        // Codes used: previous 2, next 1, Tab 1 or 2 depending on Shift, right 4, left 3, up and
        // page up 5, down and page down 6, center and enter keys 7, back and escape 8; any other
        // key yields null and the event is not consumed.
        if (KeyCodes.matches(key, KeyCodes.navigatePrevious)) {
            direction = new KeyscaleT(2);
        } else if (KeyCodes.matches(key, KeyCodes.navigateNext)) {
            direction = new KeyscaleT(1);
        } else if (KeyCodes.matches(key, KeyCodes.tab)) {
            int tabDirection = keyEvent.isShiftPressed() ? 2 : 1;
            direction = new KeyscaleT(tabDirection);
        } else if (KeyCodes.matches(key, KeyCodes.directionRight)) {
            direction = new KeyscaleT(4);
        } else if (KeyCodes.matches(key, KeyCodes.directionLeft)) {
            direction = new KeyscaleT(3);
        } else if (KeyCodes.matches(key, KeyCodes.directionUp) || KeyCodes.matches(key, KeyCodes.pageUp)) {
            direction = new KeyscaleT(5);
        } else if (KeyCodes.matches(key, KeyCodes.directionDown) || KeyCodes.matches(key, KeyCodes.pageDown)) {
            direction = new KeyscaleT(6);
        } else if (KeyCodes.matches(key, KeyCodes.directionCenter) || KeyCodes.matches(key, KeyCodes.enter) || KeyCodes.matches(key, KeyCodes.numpadEnter)) {
            direction = new KeyscaleT(7);
        } else if (KeyCodes.matches(key, KeyCodes.back) || KeyCodes.matches(key, KeyCodes.escape)) {
            direction = new KeyscaleT(8);
        } else {
            direction = null;
        }
        if (direction != null) {
            int value = direction.value;
            // Only events of type 2 act; any other type of a mapped key falls through to return
            // false.
            if (KeyEvents.typeOf(keyEvent) == 2) {
                ComposeHostView host = this.owner;
                FocusTarget target = ((FocusController) host.getFocusOwner()).getActiveTarget();
                // Moving focus among the host's children needs an active target that is attached;
                // only when that fails, or there is no such target, does the wider search run.
                if (target == null || !target.attached || !host.moveFocusInChildren(value)) {
                    FloatRect focusRect = host.getEmbeddedViewFocusRect();
                    FocusOwnerApi focusOwner = host.getFocusOwner();
                    IndexedFunction onFound = new IndexedFunction(1, direction);
                    Boolean found = ((FocusController) focusOwner).focusSearch(value, focusRect, onFound);
                    // A null search result counts as handled and falls through to return true;
                    // only an explicit false continues.
                    if (found != null ? !found.booleanValue() : false) {
                        if (value == 1 || value == 2) {
                            Integer androidDirection = FocusDirections.toAndroidDirection(value);
                            int searchDirection = androidDirection != null ? androidDirection.intValue() : fallbackDirection;
                            FocusFinder focusFinder = FocusFinder.getInstance();
                            View rootView = host.getRootView();
                            rootView.getClass();
                            View next = focusFinder.findNextFocus((ViewGroup) rootView, host.getView(), searchDirection);
                            // If the platform finds a different view, returning false leaves the
                            // key to Android so focus leaves the host; if it finds none or the
                            // host itself, the focus owner takes focus with the same code.
                            if (next != null && !next.equals(host)) {
                                return false;
                            }
                            return ((FocusController) host.getFocusOwner()).takeFocus(value);
                        }
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final MeasureOutcome measureNode(LayoutScope scope, MeasurableChild measurable, long constraints) {
        // The child is measured with the incoming constraints and placed at offset 0, so this node
        // reports exactly the child's size; focusLambda, built once in the constructor with this
        // node, is passed to layoutWithRulers alongside an empty lookup.
        PlaceableItem placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlaceAction placement = new PlaceAction(placeable, 0);
        return scope.layoutWithRulers(width, height, EmptyLookup.INSTANCE, this.focusLambda, placement);
    }

    @Override
    public final Object bringChildIntoView(LayoutCoords coordinates, RectProvider boundsProvider, Continuation2 continuation) {
        // The bounds are moved from local to root coordinates by the root offset of the local
        // origin, then truncated toward zero into an integer Rect: a local left of 10.7 with a
        // root offset of 100 becomes 110. A null bounds result requests nothing, and the method
        // returns Unit without suspending.
        long offset = coordinates.localToRoot(0L);
        FloatRect bounds = (FloatRect) boundsProvider.invoke();
        FloatRect rootBounds;
        if (bounds != null) {
            rootBounds = bounds.translate(offset);
        } else {
            rootBounds = null;
        }
        if (rootBounds != null) {
            Rect rect = new Rect((int) rootBounds.left, (int) rootBounds.top, (int) rootBounds.right, (int) rootBounds.bottom);
            this.owner.requestRectangleOnScreen(rect, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        // Key events are never consumed before descendants see them.
        return false;
    }

    @Override
    public final void applySemantics(SemanticsConfig config) {
    }

    @Override
    public final Object traverseKey() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }
}
