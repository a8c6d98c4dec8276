/*
 * Wraps a Composer and forwards every Composer call to it. All group, slot and node state lives in
 * the wrapped composer, and the wrapper holds nothing but the reference. Calls may go through the
 * wrapper or the wrapped composer interchangeably. What matters is that starts and ends pair up,
 * and that slot-reading calls such as changed and rememberedValue come in the same order on every
 * composition.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer a compiled composable body is handed, with the shrunk calls it makes on it
 * (shouldRun, end, changedInt, changedFloat, currentLocals). Everything else is the composer's own.
 */
public final class UiComposer implements Composer {
    public final Composer composer;

    public UiComposer(Composer composer) {
        this.composer = composer;
    }

    /**
     * Takes dirty first and swaps it into shouldExecute's argument order. With parametersChanged
     * false, a set low bit in dirty still forces a run.
     */
    public final boolean shouldRun(int dirty, boolean parametersChanged) {
        return this.composer.shouldExecute(parametersChanged, dirty);
    }

    /** Closes a node opened with startReusableNode when node is true, else a replace group. */
    public final void end(boolean node) {
        if (node) {
            this.composer.endNode();
        } else {
            this.composer.endReplaceGroup();
        }
    }

    /**
     * Named apart from the changed overloads so the int version is picked by name. changed
     * compares with the value stored in the next slot and stores the new one, so it must be called
     * at the same point on every composition.
     */
    public final boolean changedInt(int value) {
        return this.composer.changed(value);
    }

    public final boolean changedFloat(float value) {
        return this.composer.changed(value);
    }

    /**
     * Makes a new LocalsMap around the current CompositionLocalMap on every call, so two calls
     * give two distinct wrapper objects.
     */
    public final LocalsMap currentLocals() {
        return new LocalsMap(this.composer.getCurrentCompositionLocalMap());
    }

    @Override public Applier getApplier() { return this.composer.getApplier(); }
    @Override public boolean getInserting() { return this.composer.getInserting(); }
    @Override public boolean getSkipping() { return this.composer.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return this.composer.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return this.composer.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return this.composer.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return this.composer.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return this.composer.getCompositeKeyHashCode(); }
    /**
     * startReplaceableGroup and startReplaceGroup each need their matching end call, closed in
     * nested order.
     */
    @Override public void startReplaceableGroup(int key) { this.composer.startReplaceableGroup(key); }
    @Override public void endReplaceableGroup() { this.composer.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int key) { this.composer.startReplaceGroup(key); }
    @Override public void endReplaceGroup() { this.composer.endReplaceGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { this.composer.startMovableGroup(key, dataKey); }
    @Override public void endMovableGroup() { this.composer.endMovableGroup(); }
    @Override public void startDefaults() { this.composer.startDefaults(); }
    @Override public void endDefaults() { this.composer.endDefaults(); }
    /**
     * Paired with endRestartGroup, which returns a scope only when the group read state that can
     * invalidate it, and null otherwise; a restart block is attached to that scope through
     * updateScope.
     */
    @Override public Composer startRestartGroup(int key) { return this.composer.startRestartGroup(key); }
    @Override public ScopeUpdateScope endRestartGroup() { return this.composer.endRestartGroup(); }
    @Override public void insertMovableContent(MovableContent value, Object parameter) { this.composer.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List references) { this.composer.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String sourceInformation) { this.composer.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { this.composer.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { this.composer.sourceInformationMarkerEnd(); }
    /**
     * skipToGroupEnd jumps past the rest of the current group and keeps what it composed last
     * time, as ThemedContent does when shouldExecute says no.
     */
    @Override public void skipToGroupEnd() { this.composer.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean changed) { this.composer.deactivateToEndGroup(changed); }
    @Override public void skipCurrentGroup() { this.composer.skipCurrentGroup(); }
    /**
     * A node is opened by startNode or startReusableNode, then createNode when inserting or
     * useNode when reusing, and closed by endNode; end(true) is that close.
     */
    @Override public void startNode() { this.composer.startNode(); }
    @Override public void startReusableNode() { this.composer.startReusableNode(); }
    @Override public void createNode(Function0 factory) { this.composer.createNode(factory); }
    @Override public void useNode() { this.composer.useNode(); }
    @Override public void endNode() { this.composer.endNode(); }
    @Override public void startReusableGroup(int key, Object dataKey) { this.composer.startReusableGroup(key, dataKey); }
    @Override public void endReusableGroup() { this.composer.endReusableGroup(); }
    @Override public void disableReusing() { this.composer.disableReusing(); }
    @Override public void enableReusing() { this.composer.enableReusing(); }
    /**
     * getCurrentMarker records a group depth that endToMarker later closes back to, ending every
     * group opened since.
     */
    @Override public int getCurrentMarker() { return this.composer.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { this.composer.endToMarker(marker); }
    /**
     * Queues block to run on the current node with value once changes are applied, not
     * immediately.
     */
    @Override public void apply(Object value, Function2 block) { this.composer.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return this.composer.joinKey(left, right); }
    /**
     * rememberedValue reads the next slot, giving Composer.Empty when nothing is stored yet.
     * updateRememberedValue writes that same slot, so the two must be called in this order.
     */
    @Override public Object rememberedValue() { return this.composer.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { this.composer.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return this.composer.changed(value); }
    @Override public boolean changed(boolean value) { return this.composer.changed(value); }
    @Override public boolean changed(char value) { return this.composer.changed(value); }
    @Override public boolean changed(byte value) { return this.composer.changed(value); }
    @Override public boolean changed(short value) { return this.composer.changed(value); }
    @Override public boolean changed(int value) { return this.composer.changed(value); }
    @Override public boolean changed(float value) { return this.composer.changed(value); }
    @Override public boolean changed(long value) { return this.composer.changed(value); }
    @Override public boolean changed(double value) { return this.composer.changed(value); }
    /**
     * changedInstance compares by identity, while changed(Object) compares with equals.
     */
    @Override public boolean changedInstance(Object value) { return this.composer.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { this.composer.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return this.composer.shouldExecute(parametersChanged, flags); }
    /**
     * The effect runs after the composition's changes have been applied, not during composition.
     */
    @Override public void recordSideEffect(Function0<Unit> effect) { this.composer.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return this.composer.getCurrentCompositionLocalMap(); }
    @Override public Object consume(CompositionLocal key) { return this.composer.consume(key); }
    /**
     * startProviders and startProvider each need their matching end call, and the values they
     * provide are visible to consume only inside that span.
     */
    @Override public void startProviders(ProvidedValue[] values) { this.composer.startProviders(values); }
    @Override public void endProviders() { this.composer.endProviders(); }
    @Override public void startProvider(ProvidedValue value) { this.composer.startProvider(value); }
    @Override public void endProvider() { this.composer.endProvider(); }
    @Override public CompositionData getCompositionData() { return this.composer.getCompositionData(); }
    @Override public void collectParameterInformation() { this.composer.collectParameterInformation(); }
    /**
     * buildContext gives a CompositionContext for starting a child composition that inherits this
     * one's locals.
     */
    @Override public CompositionContext buildContext() { return this.composer.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return this.composer.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return this.composer.getComposition(); }
    @Override public void disableSourceInformation() { this.composer.disableSourceInformation(); }
}
