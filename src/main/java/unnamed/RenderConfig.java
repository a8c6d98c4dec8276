/*
 * Bundles the editing collaborators and flags it is given, and turns a list of edit commands into
 * a new value reported through onValueChange.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RenderConfig {
    public final EditSession context;
    public final boolean debug;
    public final TaskScheduler scheduler;
    public final DebugListener stateRepository;
    public final Request tabState;
    public final boolean theme;
    public final ClipboardViewModel viewModel;
    public final UndoBuffer undoBuffer;
    public final IntegerHolder integerHolder;
    public final LockObject lockObject;
    public final OnValueChange onValueChange;
    public final int options;

    public RenderConfig(EditSession context, ClipboardViewModel clipboardViewModel, Request request, boolean z, boolean z2,
            DebugListener debugListener, TaskScheduler taskScheduler, UndoBuffer undoBuffer,
            IntegerHolder integerHolder, OnValueChange onValueChange, int i) {
        // The lock object is not a constructor argument; every instance uses LockDefaults.DEFAULT.
        LockObject lockObject = LockDefaults.DEFAULT;
        this.context = context;
        this.viewModel = clipboardViewModel;
        this.tabState = request;
        this.debug = z;
        this.theme = z2;
        this.stateRepository = debugListener;
        this.scheduler = taskScheduler;
        this.undoBuffer = undoBuffer;
        this.integerHolder = integerHolder;
        this.lockObject = lockObject;
        this.onValueChange = onValueChange;
        this.options = i;
    }

    /**
     * Copies the caller's list so that it stays unmodified, and puts a NoOpCommand at index 0 so
     * it runs first. The batch is then applied to the session's state, and the resulting Request
     * is passed to onValueChange.
     */
    public final void dispatch(List editCommands) {
        EditStateHolder state = this.context.state;
        ArrayList arrayList = new ArrayList(editCommands);
        arrayList.add(0, new NoOpCommand());
        Request request = state.applyEditCommands(arrayList);
        this.onValueChange.invoke(request);
    }
}
