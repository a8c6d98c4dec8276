/*
 * Links focus changes in a node tree to the platform autofill service for one host view.
 * Construction marks the target view for autofill and keeps its AutofillId, and fails at once if
 * the view has none. On each focus change, the node losing focus is checked first and the node
 * gaining focus second. A node counts only when it has focus info and a non-null state whose flags
 * include an autofill hint or type.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

public final class AutofillFocusTracker extends ViewTrackerBase implements FocusListener {
    public final EventChannel context;
    public final HostView hostView;
    public final AutofillTarget autofillTarget;
    public final ViewScheduler scheduler;
    public final String tag;
    public final Rect visibleBounds;
    public final AutofillId autofillId;
    public final PendingSet pending;
    public boolean notified;

    public AutofillFocusTracker(EventChannel autofillTree, HostView layoutNode, AutofillTarget autofillTarget, ViewScheduler autofillSupported, String str) {
        this.context = autofillTree;
        this.hostView = layoutNode;
        this.autofillTarget = autofillTarget;
        this.scheduler = autofillSupported;
        this.tag = str;
        this.visibleBounds = new Rect();
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, which marks the target as an autofill candidate
        // before its id is read.
        autofillTarget.setImportantForAutofill(1);
        AutofillId it = autofillTarget.getAutofillId();
        if (it == null) {
            // Whatever illegalState returns is thrown, so no tracker is ever built without an
            // autofill id.
            throw StringUtils2.illegalState("Required value was null.");
        }
        this.autofillId = it;
        this.pending = new PendingSet();
    }

    // Tells the autofill manager when focus leaves an autofillable node and schedules a report when it enters one
    @Override
    public final void onFocusChanged(PlaceholderNode capturedFocusNode, PlaceholderNode node) {
        FocusInfo currentFocus;
        FocusInfo targetNode;
        if (capturedFocusNode != null && (currentFocus = Objects2.focusInfoOf(capturedFocusNode)) != null) {
            FocusState state = currentFocus.getState();
            if (state != null) {
                // Either flag is enough, so a node with an autofill type but no hint still
                // qualifies.
                boolean autofillable = state.flags.contains(FocusFlags.AUTOFILL_HINT);
                if (!autofillable) {
                    autofillable = state.flags.contains(FocusFlags.AUTOFILL_TYPE);
                }
                if (autofillable) {
                    // The node's own id is passed as the virtual child id, so the exit is reported
                    // for a child of the target view.
                    int id = currentFocus.id;
                    ((AutofillManager) this.context.manager).notifyViewExited(this.autofillTarget, id);
                }
            }
        }
        if (node != null && (targetNode = Objects2.focusInfoOf(node)) != null) {
            FocusState state2 = targetNode.getState();
            if (state2 != null) {
                boolean autofillable2 = state2.flags.contains(FocusFlags.AUTOFILL_HINT);
                if (!autofillable2) {
                    autofillable2 = state2.flags.contains(FocusFlags.AUTOFILL_TYPE);
                }
                // Returning here only skips the post; any exit report for the old node has already
                // been sent.
                if (!autofillable2) {
                    return;
                }
                int id2 = targetNode.id;
                // The id serves as both the post key and the runnable's argument, so the report
                // runs later on the handler instead of inside this callback.
                this.scheduler.handler.post(id2, new ReportRunnable(this, id2));
            }
        }
    }
}
