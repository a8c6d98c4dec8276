/*
 * Collects Kotlin helpers for Android and Jetpack Compose: argument and state checks, cursor
 * column lookup, line scanning in text, float and bit packing, bounds of layout coordinates, a TLS
 * handshake builder, a bitmap factory and several composable screens. The screens share one
 * pattern. Each opens a restart group, reads composition locals, takes remembered slots in a fixed
 * order, hands them to a content lambda, then registers a restart lambda. Reordering the remember
 * calls changes which value each slot holds. The focus functions recurse into one another:
 * searchFocusChain and hasFocusedChild search forward, hasFocusedChildAny and
 * hasFocusedChildInFocusOrder search backward, and both reach sibling search through
 * searchFocusSibling and searchFocusDirection. The only shared mutable state is the nullable icon
 * fields.
 */
@file:JvmName("ComposerUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST",
    "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
@file:OptIn(InternalComposeApi::class)

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.coroutineContext
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.foundation.OverscrollEffect as EdgeGlow
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState as DrawerState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as ClipboardViewModel
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as ViewModifier
import androidx.compose.ui.Modifier.Node as Node
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusOwner as FocusCoordinator
import androidx.compose.ui.focus.FocusStateImpl as FocusStatus
import androidx.compose.ui.focus.FocusTargetNode as PlaceholderNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.graphics.AndroidImageBitmap as AndroidImage
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as ScrollConfig
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerHandlerScope
import androidx.compose.ui.input.pointer.PointerEvent as InputEvent
import androidx.compose.ui.input.pointer.PointerEventPass as InputPass
import androidx.compose.ui.input.pointer.PointerInputChange as InputChange
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.DelegatableNode as NodeModifier
import androidx.compose.ui.node.DelegatingNode as NodeBase
import androidx.compose.ui.node.LayoutNode as TreeNode
import androidx.compose.ui.node.LookaheadDelegate as MeasureDelegate
import androidx.compose.ui.node.NodeCoordinator as LayoutLayer
import androidx.compose.ui.node.Owner as OwnerView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.ui.unit.LayoutDirection as LayoutDir
import androidx.compose.ui.unit.dp
import android.database.Cursor as SqlStatement
import java.security.cert.Certificate
import java.util.function.DoubleUnaryOperator
import kotlin.Pair as Feature
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import okhttp3.CipherSuite
import okhttp3.Handshake as TlsHandshake
import okhttp3.TlsVersion

var cachedIconA: VectorIcon? = null
var cachedIconB: VectorIcon? = null
/**
 * Cache for getScienceIcon: null until the first call builds the vector, after which every call
 * returns that same instance.
 */
private var scienceIcon: VectorIcon? = null
var cachedIconD: VectorIcon? = null
var cachedIconE: VectorIcon? = null

/**
 * Any i of 1 or more returns at once. For 0 or a negative value, a message built from i goes to
 * Errors.failRequirement, so i = 0 reports a failure naming 0.
 */
fun requirePositiveParallelism(i: Int) {
    if (i >= 1) {
        return
    }
    Errors.failRequirement(CoroutineUtils.withNumber(i, "Expected positive parallelism level, but got "))
}

/**
 * The argument order is message first, condition second. A true z returns at once; a false z sends
 * s to Errors.failState.
 */
fun checkArgumentWithMessage(s: String, z: Boolean) {
    if (z) {
        return
    }
    Errors.failState(s)
}

/**
 * Turns a StateFlow into a remembered state that follows it, using three remembered slots read in
 * a fixed order. The first is an effect that collects the flow, the second is the state cell
 * seeded with the flow's current value, and the third is a wrapper that runs the effect with a
 * ProducedState over that cell. Readers keep the same cell object across recompositions.
 */
fun rememberValueState(qq: ReadableValue, au: UiComposer): StateCell {
    val value = qq.value
    val h = DefaultDispatchers.INSTANCE
    // The collecting effect is rebuilt if either the dispatcher instance or the flow instance
    // differs from the last composition; otherwise the remembered one is reused.
    val z = au.changedInstance(h) or au.changedInstance(qq)
    var o = au.rememberedValue()
    val a = ComposerEmptyHolder.empty
    if (z || o == a) {
        o = EffectLambda(h, qq, null, 21)
        au.updateRememberedValue(o)
    }
    val it = o as EffectBlock
    var o1 = au.rememberedValue()
    if (o1 == a) {
        // Seeded only when the slot is first created; afterwards only the collecting effect writes
        // into this cell.
        o1 = createMutableState(value)
        au.updateRememberedValue(o1)
    }
    val um = o1 as StateCell
    val h1 = au.changedInstance(it)
    var o2 = au.rememberedValue()
    if (h1 || o2 == a) {
        // Wraps the collector so that, once launched, its receiver is a ProducedState over um; see
        // ProducerLambda and EffectLambda below for how writes reach um.
        o2 = ProducerLambda(it, um, null, 1)
        au.updateRememberedValue(o2)
    }
    // The flow and the dispatcher are passed as keys together with the wrapped producer.
    Effects.launchWithKeys(qq, h, o2 as EffectBlock, au)
    return um
}

/**
 * Runs a case-sensitive linear search for a column named exactly s. If none matches, it repeats
 * the search for the name wrapped in backticks. Example: for s = "id" and columns ["`id`",
 * "name"], the first pass fails and the second returns 0. Returns -1 when neither form is present.
 */
fun findColumnIndex(af: SqlStatement, s: String): Int {
    val columnCount = af.getColumnCount()
    var i = 0
    var i1 = 0
    while (true) {
        if (i1 >= columnCount) {
            i1 = -1
            break
        }
        if (s == af.getColumnName(i1)) {
            break
        }
        i1++
    }
    if (i1 >= 0) {
        return i1
    }
    // The backtick form is tried only after the plain name failed, so an exact plain match always
    // wins over a quoted one.
    val s1 = "`" + s + "`"
    val columnCount1 = af.getColumnCount()
    while (true) {
        if (i >= columnCount1) {
            i = -1
            break
        }
        if (s1 == af.getColumnName(i)) {
            break
        }
        i++
    }
    if (i >= 0) {
        return i
    }
    return -1
}

/**
 * Returns the buffer held in Keys.vectorSlot. On first use it creates an empty buffer and stores
 * it, so later calls get the same instance. The zero-length array gives it no initial capacity.
 */
fun obtainVectorPool(): RowBuffer {
    val b = Keys.vectorSlot
    var wm = b.get() as RowBuffer?
    if (wm == null) {
        wm = RowBuffer(arrayOfNulls<PoolEntry>(0))
        b.set(wm)
    }
    return wm
}

/**
 * Wraps ts as derived snapshot state with no mutation policy; its value is computed from ts when
 * read.
 */
fun createDispatcher(ts: Message): DerivedValue {
    val a = Keys.primarySlot
    return DerivedValue(ts, null)
}

/**
 * Same as createDispatcher, but inp is passed as the policy that decides whether a recomputed
 * result counts as a change.
 */
fun createDispatcherWithContext(ts: Message, inp: ConfigValue): DerivedValue {
    val a = Keys.primarySlot
    return DerivedValue(ts, inp)
}

/**
 * Bounds of the node in root coordinates. A detached node yields Bounds.zero before any
 * coordinator is requested. With z true, the coordinator's boundsInRoot is used. Otherwise the box
 * is measured against findRootLayer of that coordinator, with z1 as the clip flag.
 */
fun getBoundsInRoot(hk: Node, z: Boolean, z1: Boolean): Bounds {
    if (!hk.node.isAttached) {
        return Bounds.zero
    }
    if (!z) {
        val jp = NodeUtils.requireCoordinator(hk, 8)
        return findRootLayer(jp).boundingBoxOf(jp, z1)
    }
    return NodeUtils.requireCoordinator(hk, 8).rootBounds()
}

/**
 * Re-emits every element received from l into k, in order. With n true, the channel is cancelled
 * once this function ends. After normal completion the cancel has no cause. After a failure, the
 * cause is the failure itself when it is a CancellationException, otherwise a new
 * CancellationException wrapping it. With n false the channel is left as it is. Any throwable is
 * rethrown after the cancel.
 */
suspend fun collectChannel(k: ValueCollector, l: ValueChannel, n: Boolean) {
    var cur = k
    var chan = l
    var closeOnDone = n
    var cause: CancellationException? = null
    try {
        val iter = chan.iterator()
        while (iter.hasNext()) {
            val v = iter.next()
            cur.send(v)
        }
    } catch (t: Throwable) {
        if (closeOnDone) {
            if (t is CancellationException) {
                cause = t
            }
            if (cause == null) {
                // Wrapping keeps the cancel cause a CancellationException while still recording
                // the consumer's error as its cause.
                cause = CancellationException("Channel was consumed, consumer had failed")
                cause.initCause(t)
            }
            chan.cancel(cause)
        }
        throw t
    }
    if (closeOnDone) {
        chan.cancel(null)
    }
}

/**
 * Sends s on the channel, suspending while the channel cannot accept it.
 */
suspend fun sendAndWait(i: Sender, s: String) {
    i.send(s)
}

/**
 * Returns the index of the first '\n' at or after start, or the length if there is none. For
 * "ab\ncd", start 0 gives 2 and start 3 gives 5. A start at or past the length returns the length
 * without reading any character.
 */
fun indexOfLineEnd(sequence: CharSequence, start: Int): Int {
    var i = start
    val length = sequence.length
    while (i < length) {
        if (sequence[i] == '\n') {
            return i
        }
        i++
    }
    return sequence.length
}

/**
 * Returns the index just after the nearest '\n' before start, or 0 if there is none. For "ab\ncd",
 * start 4 checks index 3 ('c'), then index 2 ('\n'), and returns 3. The character at start itself
 * is never examined, so a start sitting on a newline still looks backwards.
 */
fun indexOfLineStart(sequence: CharSequence, start: Int): Int {
    var i = start
    while (i > 0) {
        if (sequence[i - 1] == '\n') {
            return i
        }
        i--
    }
    return 0
}

/**
 * Climbs parentCoordinates to the topmost coordinates. If that object is a NodeCoordinator, it
 * then follows wrappedBy to the outermost coordinator wrapping it; any other coordinates type is
 * returned as found.
 */
fun findRootLayer(e: Coordinates): Coordinates {
    var e1 = e.parentCoordinates()
    var cur = e
    var e2: Coordinates
    while (true) {
        e2 = cur
        if (e1 == null) {
            break
        }
        cur = e1
        e1 = cur.parentCoordinates()
    }
    // Only NodeCoordinator has the wrappedBy chain, so other LayoutCoordinates implementations end
    // the search here.
    val jp: LayoutLayer? = if (e2 is LayoutLayer) e2 else null
    if (jp == null) {
        return e2
    }
    // Follow the outer layers up to the outermost one.
    var last: LayoutLayer = jp
    var x = jp.outer
    while (x != null) {
        last = x
        x = last.outer
    }
    return last
}

/**
 * Forward search through the focus tree, returning the callback's result for the first node it
 * offers. It branches on the ordinal of the node's focus state. Ordinal 1 is ActiveParent, as the
 * error text shows: it descends into the focused child, then into later siblings with direction 1.
 * Ordinals 0 and 2 search the children. Ordinal 3 offers the node itself to zc1 when it can take
 * focus, and otherwise searches its children.
 */
fun searchFocusChain(cp: PlaceholderNode, zc1: FocusCallback): Boolean {
    when (cp.focusState().ordinal) {
        1 -> {
            val cp1 = FocusUtils.getFocusedChild(cp)
            if (cp1 != null) {
                // The focused subtree is tried first; the search moves to siblings after the
                // focused child only if nothing inside that subtree accepts.
                return searchFocusChain(cp1, zc1) || searchFocusSibling(cp, cp1, 1, zc1)
            }
            // An ActiveParent without a focused child breaks the tree's invariant; it is reported
            // and false is returned.
            Errors.failState("ActiveParent must have a focusedChild")
            return false
        }
        0, 2 -> {
            // Ordinals 0 and 2 never hand the node itself to zc1, only targets found below it.
            return hasFocusedChild(cp, zc1)
        }
        3 -> {
            if (cp.focusProperties().canFocus) {
                return zc1.invoke(cp) as Boolean
            }
            return hasFocusedChild(cp, zc1)
        }
        else -> {
            Errors.failNoBranch()
            return false
        }
    }
}

/**
 * Searches the siblings of cp1 under cp in direction i. If that finds nothing, it passes the
 * search to BeyondBoundsSearch.search with a SiblingSearch built from the owner's active focus
 * target. A null result counts as false.
 */
fun searchFocusSibling(cp: PlaceholderNode, cp1: PlaceholderNode, i: Int, zc1: FocusCallback): Boolean {
    if (searchFocusDirection(cp, cp1, i, zc1)) {
        return true
    }
    // cp must be attached to an owner; the active target is read from that owner's focus owner.
    val cp2 = ((NodeUtils.requireOwner(cp) as OwnerView).focusOwner as FocusCoordinator).activeTarget()
    val b = BeyondBoundsSearch.search(cp, i, SiblingSearch(cp2, cp, cp1, i, zc1, 0)) as Boolean?
    return b ?: false
}

/**
 * Builds a TLS handshake record from an SSLSession: the TLS version, the cipher suite, copied
 * local certificates and a supplier of peer certificates. Each rejected case calls a fail helper
 * and returns null: a null cipher suite, a null-cipher suite name, a null protocol, or the
 * protocol "NONE".
 */
fun parseHandshake(session: SSLSession): TlsHandshake? {
    val cipherSuite = session.cipherSuite
    if (cipherSuite != null) {
        // The two all-null suite names mean no cipher was negotiated, so they are rejected before
        // CipherSuite lookup.
        if (cipherSuite != "TLS_NULL_WITH_NULL_NULL" && cipherSuite != "SSL_NULL_WITH_NULL_NULL") {
            val lt1 = CipherSuite.forJavaName(cipherSuite)
            val protocol = session.protocol
            if (protocol != null) {
                if ("NONE" != protocol) {
                    val c1 = TlsVersion.forJavaName(protocol)
                    // An unverified peer gives an empty peer list instead of an exception, so a
                    // session without peer certificates still produces a handshake.
                    val list: List<*> = try {
                        ListUtils.copyOf(session.peerCertificates)
                    } catch (e: SSLPeerUnverifiedException) {
                        emptyList<Any>()
                    }
                    // Local certificates are copied directly; the peer list is captured in a
                    // supplier that returns it on each call.
                    return TlsHandshake(c1, lt1, ListUtils.copyOf(session.localCertificates), ListSupplier(1, list))
                }
                Assertions.fail("tlsVersion == NONE")
                return null
            }
            Errors.failState("tlsVersion == null")
            return null
        }
        Assertions.fail("cipherSuite == " + cipherSuite)
        return null
    }
    Errors.failState("cipherSuite == null")
    return null
}

/**
 * Uses the same lookup as findColumnIndex, plain name then backtick form. On a miss it throws
 * IllegalArgumentException listing every column name joined by ", ", for example: Column 'x' does
 * not exist. Available columns: [id, name].
 */
fun getColumnIndexOrThrow(af: SqlStatement, s: String): Int {
    val i = findColumnIndex(af, s)
    if (i >= 0) {
        return i
    }
    val columnCount = af.getColumnCount()
    val list = ArrayList<String>(columnCount)
    for (i1 in 0 until columnCount) {
        list.add(af.getColumnName(i1))
    }
    val s1 = list.joinToString()
    throw IllegalArgumentException("Column '" + s + "' does not exist. Available columns: [" + s1 + "]")
}

/**
 * Starts at the layout node of rg. While that node's parent has a lookahead root, it jumps to that
 * root. It returns the lookahead delegate of the inner coordinator of the node where the climb
 * stops. The !! throws if that node has no lookahead delegate.
 */
fun findRootDelegate(rg: MeasureDelegate): MeasureDelegate {
    var v = rg.coordinator.layoutNode
    while (true) {
        val u = v.parentNode()
        // Stops when there is no parent or the parent has no lookahead root.
        if ((u?.rootNode) == null) {
            break
        }
        val u2 = v.parentNode()
        val u1 = u2?.rootNode
        u1!!
        val u3 = v.parentNode()
        v = u3!!.rootNode!!
    }
    val rg2 = v.nodes.innerCoordinator.lookaheadDelegate!!
    return rg2
}

/**
 * Lazily builds a 24 by 24 dp vector with a 24 by 24 viewport, so path coordinates lie in 0..24.
 * It is filled solid black with the default fill type. The first call stores the result in
 * scienceIcon, and later calls return that instance.
 */
fun getScienceIcon(): VectorIcon {
    val c = scienceIcon
    if (c != null) {
        return c
    }
    val e = ImageVector.Builder("Outlined.Science", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
    val a = DefaultFillType
    val op = SolidColor(Color.Black)
    // Relative commands offset from the current point. For example, after horizontalLineTo(6)
    // leaves the pen at (6, 18), lineToRelative(5, -6.67) moves it to (11, 11.33).
    val ix = PathBuilder()
    ix.moveTo(13.0f, 11.33f)
    ix.lineTo(18.0f, 18.0f)
    ix.horizontalLineTo(6.0f)
    ix.lineToRelative(5.0f, -6.67f)
    ix.verticalLineTo(6.0f)
    ix.horizontalLineToRelative(2.0f)
    ix.moveTo(15.96f, 4.0f)
    ix.horizontalLineTo(8.04f)
    ix.curveTo(7.62f, 4.0f, 7.39f, 4.48f, 7.65f, 4.81f)
    ix.lineTo(9.0f, 6.5f)
    ix.verticalLineToRelative(4.17f)
    ix.lineTo(3.2f, 18.4f)
    ix.curveTo(2.71f, 19.06f, 3.18f, 20.0f, 4.0f, 20.0f)
    ix.horizontalLineToRelative(16.0f)
    ix.curveToRelative(0.82f, 0.0f, 1.29f, -0.94f, 0.8f, -1.6f)
    ix.lineTo(15.0f, 10.67f)
    ix.verticalLineTo(6.5f)
    ix.lineToRelative(1.35f, -1.69f)
    ix.curveTo(16.61f, 4.48f, 16.38f, 4.0f, 15.96f, 4.0f)
    ix.lineTo(15.96f, 4.0f)
    ix.close()
    e.addPath(ix.nodes, a, fill = op)
    return e.build().also { scienceIcon = it }
}

/**
 * Invalidates measurement of the layout node that owns qj, so that node is measured again.
 */
fun invalidateNode(qj: NodeModifier) {
    NodeUtils.requireLayoutNode<TreeNode>(qj).invalidate()
}

/**
 * Reports whether the start handle (z true) or end handle of the selection lies inside the text
 * field's bounds, edges included. The packed handle offset holds x in its high 32 bits and y in
 * its low 32 bits. Missing field state or missing coordinates give false.
 */
fun isPositionInBounds(mx: ClipboardViewModel, z: Boolean): Boolean {
    val d = mx.layoutInfo
    if (d != null) {
        val e = d.coordinates()
        if (e != null) {
            val q = ObjectsUtil.boundsOf(e)
            val l = mx.handlePosition(z)
            val a = q.left
            val c = q.right
            // Example: a handle at (10f, 20f) packs to 0x41200000_41A00000; the shift recovers 10f
            // here and the mask recovers 20f below.
            val intBitsToFloat = Float.fromBits((l shr 32).toInt())
            if (a <= intBitsToFloat && intBitsToFloat <= c) {
                val b = q.top
                val d1 = q.bottom
                val intBitsToFloat1 = Float.fromBits((l and 0xffffffffL).toInt())
                if (b <= intBitsToFloat1 && intBitsToFloat1 <= d1) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Creates snapshot state with structural equality, so writing a value equal by == to the current
 * one does not count as a change for readers.
 */
fun createMutableState(o: Any?): ObservableValue {
    val `in` = structuralEqualityPolicy<Any?>()
    return ObservableValue(o, `in`)
}

/**
 * Backward counterpart of hasFocusedChild. It gathers the nearest focus targets below cp, sorts
 * them with ComparatorHolder.focusOrder, and tries them from last to first through
 * hasFocusedChildAny. It returns true at the first target that can receive focus and accepts.
 */
fun hasFocusedChildInFocusOrder(cp: PlaceholderNode, zc1: FocusCallback): Boolean {
    // Holds the collected targets; it starts with 16 slots and grows as needed, and i counts the
    // slots in use.
    var os = arrayOfNulls<PlaceholderNode>(16)
    // An unattached node is only reported; the walk still runs.
    if (!cp.node.isAttached) {
        Logger2.report("visitChildren called on an unattached node")
    }
    // Depth-first stack of nodes still to visit, seeded with the first child in cp's own chain,
    // or, if there is none, with what NodeUtils.addChildren adds for cp's node.
    val wm = RowBuffer(arrayOfNulls<Node>(16))
    val h = cp.node
    val m1 = h.child
    if (m1 == null) {
        NodeUtils.addChildren(wm, h)
    } else {
        wm.add(m1)
    }
    var i = 0
    while (true) {
        var j = wm.size
        if (j == 0) {
            break
        }
        j--
        var hk: Node? = wm.removeAt(j) as Node
        // When the aggregate kind set lacks bit 0x400, this chain is skipped and the walk moves on
        // to the nodes NodeUtils.addChildren pushes for it.
        if ((hk.aggregateKinds and 0x400) == 0) {
            NodeUtils.addChildren(wm, hk)
            continue
        }
        // Follows child links to the first node carrying bit 0x400, handles it, then breaks.
        // Nothing deeper on that branch is visited, so only the nearest targets are collected.
        while (hk != null) {
            if ((hk.kinds and 0x400) != 0) {
                var wm2: RowBuffer? = null
                while (hk != null) {
                    if (hk is PlaceholderNode) {
                        val cp1 = hk
                        val i1 = i + 1
                        if (os.size < i1) {
                            val length = os.size
                            // The array grows to max(needed, double its size): with 16 slots full,
                            // the 17th target allocates 32.
                            val os1 = arrayOfNulls<PlaceholderNode>(Math.max(i1, length * 2))
                            System.arraycopy(os, 0, os1, 0, length)
                            os = os1
                        }
                        os[i] = cp1
                        i = i1
                    } else if ((hk.kinds and 0x400) != 0 && hk is NodeBase) {
                        // Among delegates carrying bit 0x400, the first one replaces hk and is
                        // examined in the same loop. From the second one on, hk and each further
                        // delegate go to wm2 and are popped one at a time.
                        var w = (hk as NodeBase).delegate
                        var i1 = 0
                        while (w != null) {
                            if ((w.kinds and 0x400) != 0) {
                                if (++i1 == 1) {
                                    hk = w
                                } else {
                                    if (wm2 == null) {
                                        wm2 = RowBuffer(arrayOfNulls<Node>(16))
                                    }
                                    if (hk != null) {
                                        wm2.add(hk)
                                        hk = null
                                    }
                                    wm2.add(w)
                                }
                            }
                            w = w.child
                        }
                        // With exactly one matching delegate, the loop runs again on it without
                        // popping wm2.
                        if (i1 == 1) {
                            continue
                        }
                    }
                    // Takes the next pending delegate, or null when wm2 is empty or was never
                    // created, which ends this chain.
                    hk = NodeUtils.popOrNull(wm2)
                }
                break
            }
            hk = hk.child
        }
    }
    // Only the first i entries are sorted; the rest of os is null padding.
    Arrays.sort(os, 0, i, ComparatorHolder.focusOrder)
    var i1 = i - 1
    // With no targets, i - 1 is -1, so the loop is skipped and false is returned.
    if (i1 < os.size) {
        while (i1 >= 0) {
            val cp1 = os[i1]!!
            if (FocusUtils.canReceiveFocus(cp1) && hasFocusedChildAny(cp1, zc1)) {
                return true
            }
            i1--
        }
    }
    return false
}

/**
 * Uses the same collection and sort as hasFocusedChildInFocusOrder, but tries targets from first
 * to last with searchFocusChain, the forward search. It returns true as soon as a target can
 * receive focus and its subtree search accepts.
 */
fun hasFocusedChild(cp: PlaceholderNode, zc1: FocusCallback): Boolean {
    var os = arrayOfNulls<PlaceholderNode>(16)
    if (!cp.node.isAttached) {
        Logger2.report("visitChildren called on an unattached node")
    }
    val wm = RowBuffer(arrayOfNulls<Node>(16))
    val h = cp.node
    val m1 = h.child
    if (m1 == null) {
        NodeUtils.addChildren(wm, h)
    } else {
        wm.add(m1)
    }
    var i = 0
    while (true) {
        var j = wm.size
        if (j == 0) {
            break
        }
        j--
        var hk: Node? = wm.removeAt(j) as Node
        // Same traversal as in hasFocusedChildInFocusOrder and searchFocusDirection; a change to
        // one copy needs the same change in the other two.
        if ((hk.aggregateKinds and 0x400) == 0) {
            NodeUtils.addChildren(wm, hk)
            continue
        }
        while (hk != null) {
            if ((hk.kinds and 0x400) != 0) {
                var wm2: RowBuffer? = null
                while (hk != null) {
                    if (hk is PlaceholderNode) {
                        val cp1 = hk
                        val i1 = i + 1
                        if (os.size < i1) {
                            val length = os.size
                            val os1 = arrayOfNulls<PlaceholderNode>(Math.max(i1, length * 2))
                            System.arraycopy(os, 0, os1, 0, length)
                            os = os1
                        }
                        os[i] = cp1
                        i = i1
                    } else if ((hk.kinds and 0x400) != 0 && hk is NodeBase) {
                        var w = (hk as NodeBase).delegate
                        var i1 = 0
                        while (w != null) {
                            if ((w.kinds and 0x400) != 0) {
                                if (++i1 == 1) {
                                    hk = w
                                } else {
                                    if (wm2 == null) {
                                        wm2 = RowBuffer(arrayOfNulls<Node>(16))
                                    }
                                    if (hk != null) {
                                        wm2.add(hk)
                                        hk = null
                                    }
                                    wm2.add(w)
                                }
                            }
                            w = w.child
                        }
                        if (i1 == 1) {
                            continue
                        }
                    }
                    hk = NodeUtils.popOrNull(wm2)
                }
                break
            }
            hk = hk.child
        }
    }
    // Forward order: index 0 is tried first, so the earliest target in focus order wins.
    Arrays.sort(os, 0, i, ComparatorHolder.focusOrder)
    for (i1 in 0 until i) {
        val cp1 = os[i1]!!
        if (FocusUtils.canReceiveFocus(cp1) && searchFocusChain(cp1, zc1)) {
            return true
        }
    }
    return false
}

/**
 * Remembers one state cell seeded with o and writes o into it on every composition. Long-lived
 * lambdas reading the cell see the latest value while the cell object stays the same.
 */
fun rememberAndUpdateState(o: Any?, au: UiComposer): StateCell {
    var o1 = au.rememberedValue()
    if (o1 == ComposerEmptyHolder.empty) {
        o1 = createMutableState(o)
        au.updateRememberedValue(o1)
    }
    val um = o1 as StateCell
    // The cell uses structural equality, so writing an equal value here does not notify readers.
    um.value = o
    return um
}

/**
 * One-dimensional sibling search inside cp, which must be ActiveParent. It collects and sorts cp's
 * nearest focus targets, finds cp1 among them, and tries the targets past it. When i is 1 it walks
 * forward with searchFocusChain; when i is 2 it walks backward with hasFocusedChildAny. Any other
 * i is reported. If the backward walk finds nothing and cp can take focus, cp itself is offered to
 * zc1, but only when cp has an ancestor focus target.
 */
fun searchFocusDirection(cp: PlaceholderNode, cp1: PlaceholderNode, i: Int, zc1: FocusCallback): Boolean {
    if (cp.focusState() == FocusStatus.ActiveParent) {
        var os = arrayOfNulls<PlaceholderNode>(16)
        if (!cp.node.isAttached) {
            Logger2.report("visitChildren called on an unattached node")
        }
        val wm = RowBuffer(arrayOfNulls<Node>(16))
        val h = cp.node
        val m1 = h.child
        if (m1 == null) {
            NodeUtils.addChildren(wm, h)
        } else {
            wm.add(m1)
        }
        var i1 = 0
        var hk: Node?
        while (true) {
            val j0 = wm.size
            hk = null
            if (j0 == 0) {
                break
            }
            val j = j0 - 1
            var hk2: Node? = wm.removeAt(j) as Node
            if ((hk2.aggregateKinds and 0x400) == 0) {
                NodeUtils.addChildren(wm, hk2)
                continue
            }
            while (hk2 != null) {
                if ((hk2.kinds and 0x400) != 0) {
                    var wm2: RowBuffer? = null
                    while (hk2 != null) {
                        if (hk2 is PlaceholderNode) {
                            val cp2 = hk2
                            val i2 = i1 + 1
                            if (os.size < i2) {
                                val length = os.size
                                val os1 = arrayOfNulls<PlaceholderNode>(Math.max(i2, length * 2))
                                System.arraycopy(os, 0, os1, 0, length)
                                os = os1
                            }
                            os[i1] = cp2
                            i1 = i2
                        } else if ((hk2.kinds and 0x400) != 0 && hk2 is NodeBase) {
                            var w = (hk2 as NodeBase).delegate
                            var i2 = 0
                            while (w != null) {
                                if ((w.kinds and 0x400) != 0) {
                                    if (++i2 == 1) {
                                        hk2 = w
                                    } else {
                                        if (wm2 == null) {
                                            wm2 = RowBuffer(arrayOfNulls<Node>(16))
                                        }
                                        if (hk2 != null) {
                                            wm2.add(hk2)
                                            hk2 = null
                                        }
                                        wm2.add(w)
                                    }
                                }
                                w = w.child
                            }
                            if (i2 == 1) {
                                continue
                            }
                        }
                        hk2 = NodeUtils.popOrNull(wm2)
                    }
                    break
                }
                hk2 = hk2.child
            }
        }
        Arrays.sort(os, 0, i1, ComparatorHolder.focusOrder)
        // Any i other than 1 or 2 is rejected here.
        if (i != 1) {
            if (i != 2) {
                Errors.failState("This function should only be used for 1-D focus search")
                return false
            }
            // Walks backward from the last index down to 0. The flag i3 is set on reaching cp1 but
            // is only checked from the next step, so cp1 itself is skipped. With targets [a, cp1,
            // c], it passes c, sets the flag at cp1, then tries a.
            val s = ObjectsUtil.rangeUntil(0, i1)
            val h1 = s.first
            var i2 = s.last
            if (h1 <= i2) {
                var i3 = 0
                while (true) {
                    if (i3 != 0) {
                        val cp2 = os[i2]!!
                        if (FocusUtils.canReceiveFocus(cp2) && hasFocusedChildAny(cp2, zc1)) {
                            return true
                        }
                    }
                    if (NodeUtils.areEqual(os[i2], cp1)) {
                        i3 = 1
                    }
                    if (i2 == h1) {
                        break
                    }
                    i2--
                }
            }
        } else {
            // Walks forward from index 0 upward. With targets [a, cp1, c], it passes a, sets the
            // flag at cp1, and tries c first.
            val s = ObjectsUtil.rangeUntil(0, i1)
            var h1 = s.first
            val i2 = s.last
            if (h1 <= i2) {
                var i3 = 0
                while (true) {
                    if (i3 != 0) {
                        val cp2 = os[h1]!!
                        if (FocusUtils.canReceiveFocus(cp2) && searchFocusChain(cp2, zc1)) {
                            return true
                        }
                    }
                    if (NodeUtils.areEqual(os[h1], cp1)) {
                        i3 = 1
                    }
                    if (h1 == i2) {
                        break
                    }
                    h1++
                }
            }
        }
        // Reached only when no sibling accepted; only the backward direction can end on cp itself,
        // the parent of the previously focused child.
        if (i != 1 && cp.focusProperties().canFocus) {
            if (!cp.node.isAttached) {
                Logger2.report("visitAncestors called on an unattached node")
            }
            // Ancestor walk: it checks the rest of cp's own chain through parent links, then each
            // ancestor layout node's chain from its tail. It stops at the first node that is, or
            // delegates to, a PlaceholderNode.
            var l: Node? = cp.node.parent
            var u: TreeNode? = NodeUtils.requireLayoutNode(cp)
            outer@ while (u != null) {
                if ((u.nodes.head.aggregateKinds and 0x400) != 0) {
                    while (l != null) {
                        if ((l.kinds and 0x400) != 0) {
                            var hk2: Node? = l
                            var wm2: RowBuffer? = null
                            while (hk2 != null) {
                                if (hk2 is PlaceholderNode) {
                                    hk = hk2
                                    break@outer
                                }
                                if ((hk2.kinds and 0x400) != 0 && hk2 is NodeBase) {
                                    var w = (hk2 as NodeBase).delegate
                                    var i2 = 0
                                    while (w != null) {
                                        if ((w.kinds and 0x400) != 0) {
                                            if (++i2 == 1) {
                                                hk2 = w
                                            } else {
                                                if (wm2 == null) {
                                                    wm2 = RowBuffer(arrayOfNulls<Node>(16))
                                                }
                                                if (hk2 != null) {
                                                    wm2.add(hk2)
                                                    hk2 = null
                                                }
                                                wm2.add(w)
                                            }
                                        }
                                        w = w.child
                                    }
                                    if (i2 == 1) {
                                        continue
                                    }
                                }
                                hk2 = NodeUtils.popOrNull(wm2)
                            }
                        }
                        l = l.parent
                    }
                }
                u = u.parentNode()
                if (u != null) {
                    val dp = u.nodes
                    if (dp != null) {
                        l = dp.tail
                        continue
                    }
                }
                l = null
            }
            // With no ancestor target, cp is the topmost target and is not offered to zc1.
            if (hk == null) {
                return false
            }
            // The callback receives cp, not the ancestor that was found; hk only proves that one
            // exists.
            return zc1.invoke(cp) as Boolean
        }
        return false
    }
    Errors.failState("This function should only be used within a parent that has focus.")
    return false
}

/**
 * Composable with no parameters. It reads the app services and theme colors from composition
 * locals and renders AppScaffold with a remembered content lambda built from them.
 */
fun PreviewDefault(au: UiComposer, i: Int) {
    au.startRestartGroup(2036396037)
    // The body may be skipped only when i is 0. The restart lambda below passes i or 1, which is
    // never 0, so a rerun always executes.
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val y = au.consume(AppTheme.themeShapes) as AppColors
        AppScaffold.render(false, Composables.rememberLambda(1809950200, PanelContent(y, yh1, 0), au), au, 48, 1)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        // The composer stores this lambda and invokes it to recompose this scope; it captures only
        // i.
        e.updateScope { au2: UiComposer, _: Int -> PreviewDefault(au2, i or 1) }
    }
}

/**
 * Produces name@hash, with the identity hash in lowercase hex padded to at least 7 digits; an
 * identity hash of 0x1a2b gives "Foo@0001a2b". Anonymous classes have an empty simple name, so
 * their full binary name is used instead.
 */
fun describeObjectIdentity(o: Any): String {
    val name = if (o.javaClass.isAnonymousClass) o.javaClass.name else o.javaClass.simpleName
    return name + "@" + String.format("%07x", *Arrays.copyOf(arrayOf<Any>(System.identityHashCode(o)), 1))
}

/**
 * Composable with one parameter pe. It remembers a Boolean state starting as false and renders
 * AppScaffold with content built from the services, pe and that state.
 */
fun DialogToggleContent(pe: ViewScope, au: UiComposer, i: Int) {
    au.startRestartGroup(862566566)
    var i1: Int
    // When the caller's bits for pe (mask 6) carry no result, they are computed here: 4 if pe
    // changed, 2 if not. Bit value 8 in i selects changedInstance over changed.
    if ((i and 6) == 0) {
        i1 = (if ((i and 8) == 0) au.changed(pe) else au.changedInstance(pe)).let { if (it) 4 else 2 } or i
    } else {
        i1 = i
    }
    // The body is skippable only if i1 and 3 equals 2, meaning pe reads unchanged and the force
    // bit is clear. Example: i = 0 with pe unchanged gives i1 = 2, so the body may skip; a changed
    // pe gives 4, which executes.
    if (au.shouldExecute((i1 and 3) != 2, i1 and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val context = au.consume(LocalContext) as Context
        var o = au.rememberedValue()
        if (o == ComposerEmptyHolder.empty) {
            o = createMutableState(java.lang.Boolean.FALSE)
            au.updateRememberedValue(o)
        }
        val um = o as StateCell
        AppScaffold.render(false, Composables.rememberLambda(-1737106221, ZenObject(yh1, pe, um, 0), au), au, 54, 0)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> DialogToggleContent(pe, au2, i or 1) }
    }
}

/**
 * Cold flow that calls ts and emits its result once each time it is collected, so two collections
 * call ts twice.
 */
fun createFlowStateHolder(ts: Message): FlowStateHolder {
    val j = FlowLambda(ts, null)
    return FlowStateHolder(0, j)
}

/**
 * Composable whose first three string states start from the signed-in user's name, email and
 * phone, each falling back to an empty string when there is no user or the field is null. It also
 * remembers a coroutine scope, a string starting as "aerial-photography", an empty string and a
 * Boolean starting as false. All of these go to a RequestFormContent lambda.
 */
fun DetailsSection(au: UiComposer, i: Int) {
    au.startRestartGroup(-2138187822)
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val context = au.consume(LocalContext) as Context
        var o = au.rememberedValue()
        if (o == ComposerEmptyHolder.empty) {
            o = Effects.rememberScope(au)
            au.updateRememberedValue(o)
        }
        val u = o as TaskScope
        // The user is read on every execution, but the seeds apply only when a slot is first
        // created; a later change of signed-in user does not reset these states.
        val q = yh1.signedInUser
        var o1 = au.rememberedValue()
        if (o1 == ComposerEmptyHolder.empty) {
            val b = q?.name
            o1 = createMutableState(b ?: "")
            au.updateRememberedValue(o1)
        }
        val um = o1 as StateCell
        var o2 = au.rememberedValue()
        if (o2 == ComposerEmptyHolder.empty) {
            val c = q?.email
            o2 = createMutableState(c ?: "")
            au.updateRememberedValue(o2)
        }
        val um2 = o2 as StateCell
        var o3 = au.rememberedValue()
        if (o3 == ComposerEmptyHolder.empty) {
            val s = q?.phone
            o3 = createMutableState(s ?: "")
            au.updateRememberedValue(o3)
        }
        val um3 = o3 as StateCell
        var o4 = au.rememberedValue()
        if (o4 == ComposerEmptyHolder.empty) {
            o4 = createMutableState("aerial-photography")
            au.updateRememberedValue(o4)
        }
        val um4 = o4 as StateCell
        var o5 = au.rememberedValue()
        if (o5 == ComposerEmptyHolder.empty) {
            o5 = createMutableState("")
            au.updateRememberedValue(o5)
        }
        val um5 = o5 as StateCell
        var o6 = au.rememberedValue()
        if (o6 == ComposerEmptyHolder.empty) {
            o6 = createMutableState(java.lang.Boolean.FALSE)
            au.updateRememberedValue(o6)
        }
        val um6 = o6 as StateCell
        AppScaffold.render(false, Composables.rememberLambda(-709305083, RequestFormContent(q, yh1, u, um, um2, um3, um4, um5, um6, context), au), au, 48, 1)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> DetailsSection(au2, i or 1) }
    }
}

// Converts the value, read as unsigned, to a double.
fun toUnitDouble(l: Long): Double {
    return (l ushr 11).toDouble() * 2048.0 + (l and 0x7ffL).toDouble()
}

/**
 * Composable like DetailsSection, but only the phone slot starts from the signed-in user. The
 * other strings start empty and three Booleans start as false. The states reach the drawPanel
 * content lambda in an order different from the order they were created in.
 */
fun MetadataSection(au: UiComposer, i: Int) {
    au.startRestartGroup(-2106573994)
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val context = au.consume(LocalContext) as Context
        var o = au.rememberedValue()
        if (o == ComposerEmptyHolder.empty) {
            o = Effects.rememberScope(au)
            au.updateRememberedValue(o)
        }
        val u = o as TaskScope
        var o1 = au.rememberedValue()
        if (o1 == ComposerEmptyHolder.empty) {
            o1 = createMutableState("")
            au.updateRememberedValue(o1)
        }
        val um = o1 as StateCell
        var o2 = au.rememberedValue()
        if (o2 == ComposerEmptyHolder.empty) {
            o2 = createMutableState("")
            au.updateRememberedValue(o2)
        }
        val um2 = o2 as StateCell
        var o3 = au.rememberedValue()
        if (o3 == ComposerEmptyHolder.empty) {
            val q = yh1.signedInUser
            val d = q?.phone
            o3 = createMutableState(d ?: "")
            au.updateRememberedValue(o3)
        }
        val um3 = o3 as StateCell
        var o4 = au.rememberedValue()
        if (o4 == ComposerEmptyHolder.empty) {
            o4 = createMutableState("")
            au.updateRememberedValue(o4)
        }
        val um4 = o4 as StateCell
        var o5 = au.rememberedValue()
        if (o5 == ComposerEmptyHolder.empty) {
            o5 = createMutableState("")
            au.updateRememberedValue(o5)
        }
        val um5 = o5 as StateCell
        var o6 = au.rememberedValue()
        if (o6 == ComposerEmptyHolder.empty) {
            o6 = createMutableState(java.lang.Boolean.FALSE)
            au.updateRememberedValue(o6)
        }
        val um6 = o6 as StateCell
        var o8 = au.rememberedValue()
        if (o8 == ComposerEmptyHolder.empty) {
            o8 = createMutableState(java.lang.Boolean.FALSE)
            au.updateRememberedValue(o8)
        }
        val um7 = o8 as StateCell
        var o9 = au.rememberedValue()
        if (o9 == ComposerEmptyHolder.empty) {
            o9 = createMutableState(java.lang.Boolean.FALSE)
            au.updateRememberedValue(o9)
        }
        val um8 = o9 as StateCell
        AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f,
            Composables.rememberLambda(-1967118382, RequestFormContent(yh1, u, um8, um, um2, um3, um4, um5, um6, um7), au), au, 1572864, 63)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> MetadataSection(au2, i or 1) }
    }
}

// Within each 3-bit group, bit 1 becomes (bit 1 or bit 2) and bit 2 becomes (bit 1 and bit 2).
fun interleaveBits(i: Int): Int {
    val i1 = 0x12492492 and i
    val i2 = 0x24924924 and i
    // Per group, 0b010 and 0b100 both become 0b010, 0b110 stays 0b110, and 0b000 stays 0b000. Bit
    // 0 of each group, plus bits 30 and 31, pass through via the 0xc9249249 mask.
    return i and 0xc9249249.toInt() or (i2 shr 1 or i1) or ((i1 shl 1) and i2)
}

/**
 * Reads services, theme colors and the signed-in user on each execution and renders AppScaffold
 * with an AccountScreen lambda. Nothing is remembered here, so the user is read again each time
 * the body runs.
 */
fun SettingsHeader(au: UiComposer, i: Int) {
    au.startRestartGroup(-1140997710)
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val y = au.consume(AppTheme.themeShapes) as AppColors
        val context = au.consume(LocalContext) as Context
        val q = yh1.signedInUser
        AppScaffold.render(false, Composables.rememberLambda(287885029, AccountScreen(y, q, yh1), au), au, 48, 1)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> SettingsHeader(au2, i or 1) }
    }
}

/**
 * Renders a panel whose two colors come from the theme foreground through ColorMath.withAlpha with
 * 0.6 and 0.06, and whose content is built from the services and colors.
 */
fun ProgressIndicator(au: UiComposer, i: Int) {
    au.startRestartGroup(207232596)
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val y = au.consume(AppTheme.themeShapes) as AppColors
        AppComponents.drawPanel(null, ColorMath.withAlpha(0.6f, y.foreground), ColorMath.withAlpha(0.06f, y.foreground), 0.0f, null, 0.0f,
            Composables.rememberLambda(346688208, PanelContent(yh1, y, 2), au), au, 1572864, 57)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> ProgressIndicator(au2, i or 1) }
    }
}

/**
 * Remembers two states starting as null and a MessageStore. It then launches a load effect with
 * the services' sync counter value as its key and renders a ShopScreenLambda over those states.
 * The effect lambda is rebuilt only when the services instance changes.
 */
fun ContactRow(au: UiComposer, i: Int) {
    au.startRestartGroup(-1462350503)
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val y = au.consume(AppTheme.themeShapes) as AppColors
        var o = au.rememberedValue()
        if (o == ComposerEmptyHolder.empty) {
            o = createMutableState(null)
            au.updateRememberedValue(o)
        }
        val um = o as StateCell
        var o1 = au.rememberedValue()
        if (o1 == ComposerEmptyHolder.empty) {
            o1 = createMutableState(null)
            au.updateRememberedValue(o1)
        }
        val um2 = o1 as StateCell
        var o2 = au.rememberedValue()
        if (o2 == ComposerEmptyHolder.empty) {
            o2 = MessageStore()
            au.updateRememberedValue(o2)
        }
        val ep = o2 as MessageStore
        // The counter's current value is the key handed to Effects.launchWithKey below.
        val integer = yh1.syncCounter.intValue
        val h = au.changedInstance(yh1)
        var o3 = au.rememberedValue()
        if (h || o3 == ComposerEmptyHolder.empty) {
            val q = LoadLambda(um2, yh1, um, null, 2)
            au.updateRememberedValue(q)
            o3 = q
        }
        Effects.launchWithKey(o3 as EffectBlock, au, integer)
        AppScaffold.render(false, Composables.rememberLambda(54365446, ShopScreenLambda(um, um2, ep, y, 7), au), au, 48, 1)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> ContactRow(au2, i or 1) }
    }
}

/**
 * Composable wrapping ListLayout.layout for a pager state d, with defaults for the parameters
 * after ik. The defaults are zero padding, PageSize.Fill, vertical centering, a snap fling
 * behavior limited to one page, a remembered edge effect, a horizontal nested scroll connection
 * for d, SnapPosition.Start and enabled = true. The restart lambda captures the resolved values.
 */
fun NavigationDrawerContent(
    d: DrawerState, ik: ViewModifier, av: EdgeInsets, `in`: PageSize, en1: Spacing, fo: FlingHandler, z: Boolean, vn: ScrollConfig,
    in2: SnapPosition, d1: EdgeGlow, uz1: Border, au: UiComposer, i: Int
) {
    au.startRestartGroup(1860873769)
    // d adds 4 or 2 and ik adds 32 or 16, depending on whether changed() reports them changed.
    val i1 = i or (if (au.changed(d)) 4 else 2) or (if (au.changed(ik)) 32 else 16) or 0x365b6d80
    val i2 = 0
    var enabled = z
    val in3: SnapPosition
    val d2: EdgeGlow
    val en2: Spacing
    val vn2: ScrollConfig
    val in4: PageSize
    val fo1: FlingHandler
    val av2: EdgeInsets
    // The mask keeps the force bit and the low change bit of each parameter. The result equals
    // 306783378 (0x12492492) only when all of them read as unchanged and the force bit is clear.
    if (au.shouldExecute((0x12492493 and i1) != 306783378, i1 and 1)) {
        au.startDefaults()
        val i3: Int
        // Bit 0 set with valid defaults means a restart that already has resolved values, so the
        // passed ones are kept; otherwise every default is computed again.
        if ((i and 1) != 0 && !au.defaultsInvalid()) {
            au.skipToGroupEnd()
            i3 = i1 and 0xfe3fffff.toInt()
            av2 = av
            in4 = `in`
            en2 = en1
            fo1 = fo
            vn2 = vn
            in3 = in2
            d2 = d1
        } else {
            av2 = EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f)
            in4 = PageSize.Fill
            en2 = Alignment.CenterVertically
            val i4 = i1 and 0xe or 0x30000
            val qv = ScrollTracker()
            val b = DecaySpecs.remember(au)
            val a = Int.VisibilityThreshold
            val eq = Composables.spring(0.0f, 400.0f, 1.0f, 1)
            val qa = au.consume(LocalDensity) as ScreenDensity
            val f = au.consume(LocalLayoutDirection) as LayoutDir
            // When the caller's bits for d are inconclusive, changed(d) decides. For example, bits
            // and 0xe = 0 gives 0 xor 6 = 6, which is greater than 4, so changed(d) is consulted;
            // 4 means known changed and 2 known unchanged. A change in d, the decay spec, the
            // spring, the snap distance, the density or the layout direction rebuilds the fling
            // behavior.
            val z1 = ((i4 and 0xe xor 6) > 4 && au.changed(d) || (i4 and 6) == 4) or au.changed(b) or au.changed(eq) or
                au.changed(qv) or au.changed(qa) or au.changedInt(f.ordinal)
            var o = au.rememberedValue()
            val a1 = ComposerEmptyHolder.empty
            if (z1 || o == a1) {
                // The bound function comes from d and the layout direction, and is wrapped with
                // the one-page snap distance into the provider for snapFlingBehavior.
                val l = ItemsLambda2(7, d, f)
                val u = SnapLayout(d, l, qv)
                val fo3 = FlingHandler(u, b, eq)
                au.updateRememberedValue(fo3)
                o = fo3
            }
            fo1 = o as FlingHandler
            i3 = i1 and 0xfe3fffff.toInt()
            val i5 = i1 and 0xe or 0x1b0
            val i6 = if ((i5 and 0xe xor 6) > 4 && au.changed(d) || (i5 and 6) == 4) 1 else i2
            var o1 = au.rememberedValue()
            if (i6 != 0 || o1 == a1) {
                // Nested scroll connection for d on the horizontal axis, recreated only when d
                // changes.
                o1 = StateScrollConfig(d)
                au.updateRememberedValue(o1)
            }
            val b1 = o1 as StateScrollConfig
            in3 = SnapPosition.Start
            d2 = EdgeGlows.remember(au)
            vn2 = b1
            enabled = true
        }
        au.endDefaults()
        ListLayout.layout(ik, d, av2, fo1, enabled, d2, in4, vn2, en2, in3, uz1, au,
            (i3 shl 3) and 0x70 or ((i3 shr 3) and 0xe or 0x6000) or 0x36180d80, 1797510)
    } else {
        au.skipToGroupEnd()
        av2 = av
        in4 = `in`
        en2 = en1
        fo1 = fo
        vn2 = vn
        in3 = in2
        d2 = d1
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int ->
            NavigationDrawerContent(d, ik, av2, in4, en2, fo1, enabled, vn2, in3, d2, uz1, au2, i or 1)
        }
    }
}

/**
 * Creates an Android bitmap of width i and height i1, using the config BitmapConfigs gives for i2
 * and a platform color space chosen for ColorSpaces.Srgb, and wraps it as a Compose image bitmap.
 */
fun createBitmapWithColorSpace(i: Int, i1: Int, i2: Int): AndroidImage {
    val e = ColorSpaces.Srgb
    BitmapConfigs.configFor(i2)
    val config1 = BitmapConfigs.configFor(i2)
    val space: ColorSpace = when {
        NodeUtils.areEqual(e, e) -> ColorSpace.get(ColorSpace.Named.SRGB)
        NodeUtils.areEqual(e, ColorSpaces.Aces) -> ColorSpace.get(ColorSpace.Named.ACES)
        NodeUtils.areEqual(e, ColorSpaces.Acescg) -> ColorSpace.get(ColorSpace.Named.ACESCG)
        NodeUtils.areEqual(e, ColorSpaces.AdobeRgb) -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        NodeUtils.areEqual(e, ColorSpaces.Bt2020) -> ColorSpace.get(ColorSpace.Named.BT2020)
        NodeUtils.areEqual(e, ColorSpaces.Bt709) -> ColorSpace.get(ColorSpace.Named.BT709)
        NodeUtils.areEqual(e, ColorSpaces.CieLab) -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
        NodeUtils.areEqual(e, ColorSpaces.CieXyz) -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        NodeUtils.areEqual(e, ColorSpaces.DciP3) -> ColorSpace.get(ColorSpace.Named.DCI_P3)
        NodeUtils.areEqual(e, ColorSpaces.DisplayP3) -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        NodeUtils.areEqual(e, ColorSpaces.ExtendedSrgb) -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        NodeUtils.areEqual(e, ColorSpaces.LinearExtendedSrgb) -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        NodeUtils.areEqual(e, ColorSpaces.LinearSrgb) -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        NodeUtils.areEqual(e, ColorSpaces.Ntsc1953) -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
        NodeUtils.areEqual(e, ColorSpaces.ProPhotoRgb) -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        NodeUtils.areEqual(e, ColorSpaces.SmpteC) -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
        else -> {
            var parameters: ColorSpace.Rgb.TransferParameters? = null
            var found: ColorSpace? = null
            // The BT2020 HLG and PQ named spaces exist only from API 34, so on lower levels found
            // stays null and the parametric construction below is used.
            if (Build.VERSION.SDK_INT >= 34) {
                found = when {
                    NodeUtils.areEqual(e, ColorSpaces.Bt2020Hlg) -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                    NodeUtils.areEqual(e, ColorSpaces.Bt2020Pq) -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                    else -> null
                }
            }
            if (found != null) {
                found
            } else if (e != null) {
                val a = e.name
                val fs1 = e.whitePoint.toXyz()
                val g = e.transferParameters
                if (g != null) {
                    parameters = ColorSpace.Rgb.TransferParameters(g.a, g.b, g.c, g.d, g.e, g.f, g.gamma)
                }
                val i4 = e.transform
                if (parameters != null) {
                    val h = e.primaries
                    val rgb = ColorSpace.Rgb(a, h, fs1, parameters)
                    // The explicit transform is used only when its first entry is not NaN and it
                    // differs from the transform derived from the primaries and white point.
                    if (!java.lang.Float.isNaN(i4[0]) && !Arrays.equals(rgb.getTransform(), i4)) {
                        ColorSpace.Rgb(a, i4, parameters)
                    } else {
                        rgb
                    }
                } else {
                    val h = e.primaries
                    val l = e.oetf
                    // The platform Rgb constructor takes DoubleUnaryOperator transfer functions,
                    // so the Compose oetf and eotf are adapted; the range is taken from component
                    // 0.
                    val yu1 = TransferAdapter(l, 0)
                    val o = e.eotf
                    val yu2 = TransferAdapter(o, 1)
                    val e1 = e.minValue
                    val f = e.maxValue
                    ColorSpace.Rgb(a, h, fs1, yu1, yu2, e1, f)
                }
            } else {
                ColorSpace.get(ColorSpace.Named.SRGB)
            }
        }
    }
    // No DisplayMetrics are passed and hasAlpha is true.
    val bitmap = Bitmap.createBitmap(null, i, i1, config1, true, space)
    return AndroidImage(bitmap)
}

/**
 * Keeps the latest ts in a remembered state cell and shows a ScreenHost content lambda built from
 * ra, ik, fa and that cell, so the lambda sees new ts values without being rebuilt.
 */
fun ScreenItem(ts: Message, ik: ViewModifier, ra: ScreenArgs, fa: ScreenContent, au: UiComposer, i: Int) {
    au.startRestartGroup(1055276397)
    // Each parameter adds a 2-bit change code, using the higher value when changed: ts adds 4 or
    // 2, ik 32 or 16, ra 256 or 128, and fa 2048 or 1024.
    val i1 = (if (au.changedInstance(ts)) 4 else 2) or i or (if (au.changed(ik)) 32 else 16) or (if (au.changed(ra)) 256 else 128) or (if (au.changed(fa)) 2048 else 1024)
    // With i = 0 and nothing changed, i1 = 2 + 16 + 128 + 1024 = 1170, and masking with 0x493
    // still gives 1170, so the body may skip. Any changed parameter clears one of those low bits,
    // and a set force bit adds 1; either breaks the equality.
    if (au.shouldExecute((i1 and 0x493) != 1170, i1 and 1)) {
        val um = rememberAndUpdateState(ts, au)
        ScreenHost.show(Composables.rememberLambda(-933153643, ShopScreenLambda(ra, ik, fa, um, 0), au), au, 6)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> ScreenItem(ts, ik, ra, fa, au2, i or 1) }
    }
}

/**
 * Builds a nested menu as a list of label pairs, where each second element is either an action
 * lambda or a list of further pairs, and renders it through AppScaffold. An admin or owner gets an
 * extra first section, and every user gets four further sections. One label in those sections
 * shows the unread notification count. Each action is a remembered slot, rebuilt when the services
 * instance changes.
 */
fun DrawerMenu(au: UiComposer, i: Int) {
    au.startRestartGroup(19262753)
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        // Follows NotificationCenter.unreadCount through rememberValueState; its value is read
        // below to build the notifications label.
        val pq: ValueHolder = rememberValueState(NotificationCenter.unreadCount, au)
        val q = yh1.signedInUser
        val a = ComposerEmptyHolder.empty
        val list: List<*>
        if (q != null) {
            val f = q.roles
            if (f.admin || f.owner) {
                // The two branches use different replace-group keys so their remembered slots stay
                // apart. The non-admin paths open and close an empty group under one shared key.
                au.startReplaceGroup(1331645214)
                val h = au.changedInstance(yh1)
                var o = au.rememberedValue()
                if (h || o == a) {
                    o = NavAction(yh1, 19)
                    au.updateRememberedValue(o)
                }
                val ts = o as Message
                val ew = Feature("Dashboard", ts)
                val h1 = au.changedInstance(yh1)
                var o1 = au.rememberedValue()
                if (h1 || o1 == a) {
                    o1 = MenuAction(yh1, 0)
                    au.updateRememberedValue(o1)
                }
                val ts1 = o1 as Message
                val ew2 = Feature("Push notifications", ts1)
                val h2 = au.changedInstance(yh1)
                var o2 = au.rememberedValue()
                if (h2 || o2 == a) {
                    o2 = MenuAction(yh1, 8)
                    au.updateRememberedValue(o2)
                }
                val ts2 = o2 as Message
                val ew3 = Feature("Shop & orders", ts2)
                val h3 = au.changedInstance(yh1)
                var o3 = au.rememberedValue()
                if (h3 || o3 == a) {
                    o3 = MenuAction(yh1, 9)
                    au.updateRememberedValue(o3)
                }
                val ts3 = o3 as Message
                val ew4 = Feature("Users & access", ts3)
                val h4 = au.changedInstance(yh1)
                var o4 = au.rememberedValue()
                if (h4 || o4 == a) {
                    o4 = MenuAction(yh1, 10)
                    au.updateRememberedValue(o4)
                }
                val ts4 = o4 as Message
                val ew5 = Feature("Android app releases", ts4)
                val h5 = au.changedInstance(yh1)
                var o5 = au.rememberedValue()
                if (h5 || o5 == a) {
                    o5 = MenuAction(yh1, 11)
                    au.updateRememberedValue(o5)
                }
                // All six slots are filled before asList, so the list holds no nulls.
                val ews = arrayOfNulls<Feature<String, Any>>(6)
                ews[0] = ew
                ews[1] = ew2
                ews[2] = ew3
                ews[3] = ew4
                ews[4] = ew5
                val ts5 = o5 as Message
                ews[5] = Feature("Mail", ts5)
                val list1 = ews.asList()
                // The admin section is a single pair wrapping six entries; it is placed before the
                // common sections further down.
                list = listOf(Feature("Admin panel", list1))
                au.endReplaceGroup()
            } else {
                au.startReplaceGroup(1331667148)
                au.endReplaceGroup()
                list = emptyList<Any>()
            }
        } else {
            au.startReplaceGroup(1331667148)
            au.endReplaceGroup()
            list = emptyList<Any>()
        }
        val h = au.changedInstance(yh1)
        var o = au.rememberedValue()
        if (h || o == a) {
            o = MenuAction(yh1, 12)
            au.updateRememberedValue(o)
        }
        val ts = o as Message
        val ew = Feature("All services", ts)
        val h1 = au.changedInstance(yh1)
        var o1 = au.rememberedValue()
        if (h1 || o1 == a) {
            o1 = MenuAction(yh1, 13)
            au.updateRememberedValue(o1)
        }
        val ts1 = o1 as Message
        val ew2 = Feature("Aerial photography", ts1)
        val h2 = au.changedInstance(yh1)
        var o2 = au.rememberedValue()
        if (h2 || o2 == a) {
            o2 = MenuAction(yh1, 14)
            au.updateRememberedValue(o2)
        }
        val ts2 = o2 as Message
        val ew3 = Feature("Event videography", ts2)
        val h3 = au.changedInstance(yh1)
        var o3 = au.rememberedValue()
        if (h3 || o3 == a) {
            o3 = MenuAction(yh1, 15)
            au.updateRememberedValue(o3)
        }
        val ts3 = o3 as Message
        val ew4 = Feature("Mapping & surveying", ts3)
        val h4 = au.changedInstance(yh1)
        var o4 = au.rememberedValue()
        if (h4 || o4 == a) {
            o4 = NavAction(yh1, 20)
            au.updateRememberedValue(o4)
        }
        val ts4 = o4 as Message
        val ew5 = Feature("FPV repair", ts4)
        val h5 = au.changedInstance(yh1)
        var o5 = au.rememberedValue()
        if (h5 || o5 == a) {
            o5 = NavAction(yh1, 21)
            au.updateRememberedValue(o5)
        }
        val ews = arrayOfNulls<Feature<String, Any>>(6)
        ews[0] = ew
        ews[1] = ew2
        ews[2] = ew3
        ews[3] = ew4
        ews[4] = ew5
        val ts5 = o5 as Message
        ews[5] = Feature("Defense UAV & fleet rentals", ts5)
        val list1 = ews.asList()
        val ew6 = Feature("Services", list1)
        val h6 = au.changedInstance(yh1)
        var o6 = au.rememberedValue()
        if (h6 || o6 == a) {
            o6 = NavAction(yh1, 22)
            au.updateRememberedValue(o6)
        }
        val ts6 = o6 as Message
        val ew7 = Feature("FPV store", ts6)
        val h7 = au.changedInstance(yh1)
        var o8 = au.rememberedValue()
        if (h7 || o8 == a) {
            o8 = NavAction(yh1, 23)
            au.updateRememberedValue(o8)
        }
        val ts7 = o8 as Message
        val ew8 = Feature("Cart", ts7)
        val h8 = au.changedInstance(yh1)
        var o9 = au.rememberedValue()
        if (h8 || o9 == a) {
            o9 = NavAction(yh1, 24)
            au.updateRememberedValue(o9)
        }
        val ts8 = o9 as Message
        val ew9 = Feature("My orders", ts8)
        val h9 = au.changedInstance(yh1)
        var o11 = au.rememberedValue()
        if (h9 || o11 == a) {
            o11 = NavAction(yh1, 25)
            au.updateRememberedValue(o11)
        }
        val ews1 = arrayOfNulls<Feature<String, Any>>(4)
        ews1[0] = ew7
        ews1[1] = ew8
        ews1[2] = ew9
        val ts9 = o11 as Message
        ews1[3] = Feature("Wallet", ts9)
        val list2 = ews1.asList()
        val ew10 = Feature("Shop", list2)
        val h10 = au.changedInstance(yh1)
        var o12 = au.rememberedValue()
        if (h10 || o12 == a) {
            o12 = NavAction(yh1, 26)
            au.updateRememberedValue(o12)
        }
        val ts10 = o12 as Message
        val ew11 = Feature("Community", ts10)
        val h11 = au.changedInstance(yh1)
        var o13 = au.rememberedValue()
        if (h11 || o13 == a) {
            o13 = NavAction(yh1, 27)
            au.updateRememberedValue(o13)
        }
        val ts11 = o13 as Message
        val ew12 = Feature("About", ts11)
        val h12 = au.changedInstance(yh1)
        var o14 = au.rememberedValue()
        if (h12 || o14 == a) {
            o14 = NavAction(yh1, 28)
            au.updateRememberedValue(o14)
        }
        val ts12 = o14 as Message
        val ew13 = Feature("FAQs", ts12)
        val h14 = au.changedInstance(yh1)
        var o15 = au.rememberedValue()
        if (h14 || o15 == a) {
            o15 = NavAction(yh1, 29)
            au.updateRememberedValue(o15)
        }
        val ews2 = arrayOfNulls<Feature<String, Any>>(4)
        ews2[0] = ew11
        ews2[1] = ew12
        ews2[2] = ew13
        val ts13 = o15 as Message
        ews2[3] = Feature("Contact", ts13)
        val list3 = ews2.asList()
        val ew14 = Feature("Community & company", list3)
        // Label example: a count of 3 sends "Notifications (", 3 and " new)" to surroundNumber; a
        // count of 0 or less gives the plain label.
        val s = if ((pq.value as Number).toInt() > 0) {
            CoroutineUtils.surroundNumber("Notifications (", (pq.value as Number).toInt(), " new)")
        } else {
            "Notifications"
        }
        val h15 = au.changedInstance(yh1)
        var o16 = au.rememberedValue()
        if (h15 || o16 == a) {
            o16 = MenuAction(yh1, 1)
            au.updateRememberedValue(o16)
        }
        val ts14 = o16 as Message
        val ew15 = Feature(s, ts14)
        val h16 = au.changedInstance(yh1)
        var o17 = au.rememberedValue()
        if (h16 || o17 == a) {
            o17 = MenuAction(yh1, 2)
            au.updateRememberedValue(o17)
        }
        val ts15 = o17 as Message
        val ew16 = Feature("Permissions & app updates", ts15)
        val h17 = au.changedInstance(yh1)
        var o18 = au.rememberedValue()
        if (h17 || o18 == a) {
            o18 = MenuAction(yh1, 3)
            au.updateRememberedValue(o18)
        }
        val ts16 = o18 as Message
        val ew17 = Feature("Browse acme.example", ts16)
        val h18 = au.changedInstance(yh1)
        var o19 = au.rememberedValue()
        if (h18 || o19 == a) {
            o19 = MenuAction(yh1, 4)
            au.updateRememberedValue(o19)
        }
        val ts17 = o19 as Message
        val ew18 = Feature("Terms & conditions", ts17)
        val h19 = au.changedInstance(yh1)
        var o20 = au.rememberedValue()
        if (h19 || o20 == a) {
            o20 = MenuAction(yh1, 5)
            au.updateRememberedValue(o20)
        }
        val ts18 = o20 as Message
        val ew19 = Feature("Privacy policy", ts18)
        val h20 = au.changedInstance(yh1)
        var o21 = au.rememberedValue()
        if (h20 || o21 == a) {
            o21 = MenuAction(yh1, 6)
            au.updateRememberedValue(o21)
        }
        val ts19 = o21 as Message
        val ew20 = Feature("Shipping policy", ts19)
        val h21 = au.changedInstance(yh1)
        var o22 = au.rememberedValue()
        if (h21 || o22 == a) {
            o22 = MenuAction(yh1, 7)
            au.updateRememberedValue(o22)
        }
        // The four common sections; the fourth slot is set after the seven-entry list below is
        // built.
        val ews3 = arrayOfNulls<Feature<String, Any>>(4)
        ews3[0] = ew6
        ews3[1] = ew10
        ews3[2] = ew14
        val ews4 = arrayOfNulls<Feature<String, Any>>(7)
        ews4[0] = ew15
        ews4[1] = ew16
        ews4[2] = ew17
        val ts20 = o22 as Message
        val ew21 = Feature("Acme policies", ts20)
        ews4[3] = ew18
        ews4[4] = ew19
        ews4[5] = ew20
        ews4[6] = ew21
        val list4 = ews4.asList()
        ews3[3] = Feature("App & legal", list4)
        // The admin section comes first when present, followed by the four common sections. For
        // other users list is empty and only the four remain.
        val list5 = list + ews3.asList()
        AppScaffold.render(false, Composables.rememberLambda(1535978702, ItemsLambda2(5, list5, yh1), au), au, 48, 1)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> DrawerMenu(au2, i or 1) }
    }
}

/**
 * Remembers a coroutine scope, two empty strings, a string starting as "General" and a Boolean
 * starting as false, and passes them to a NewPostContent lambda rendered by AppScaffold.
 */
fun GeneralSettings(au: UiComposer, i: Int) {
    au.startRestartGroup(-1780712046)
    if (au.shouldExecute(i != 0, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        var o = au.rememberedValue()
        if (o == ComposerEmptyHolder.empty) {
            o = Effects.rememberScope(au)
            au.updateRememberedValue(o)
        }
        val u = o as TaskScope
        var o1 = au.rememberedValue()
        if (o1 == ComposerEmptyHolder.empty) {
            o1 = createMutableState("")
            au.updateRememberedValue(o1)
        }
        val um = o1 as StateCell
        var o2 = au.rememberedValue()
        if (o2 == ComposerEmptyHolder.empty) {
            o2 = createMutableState("")
            au.updateRememberedValue(o2)
        }
        val um2 = o2 as StateCell
        var o3 = au.rememberedValue()
        if (o3 == ComposerEmptyHolder.empty) {
            o3 = createMutableState("General")
            au.updateRememberedValue(o3)
        }
        val um3 = o3 as StateCell
        var o4 = au.rememberedValue()
        if (o4 == ComposerEmptyHolder.empty) {
            o4 = createMutableState(java.lang.Boolean.FALSE)
            au.updateRememberedValue(o4)
        }
        val um4 = o4 as StateCell
        AppScaffold.render(false, Composables.rememberLambda(-351829307, NewPostContent(yh1, u, um3, um, um2, um4, 1), au), au, 54, 0)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> GeneralSettings(au2, i or 1) }
    }
}

/**
 * Takes a callback et. It remembers a scope, two states starting as null, an empty string and a
 * false Boolean. It launches an effect keyed on the sync counter value, built from the services,
 * et and the two null-seeded states, and draws a panel whose content uses all of them. The effect
 * lambda is rebuilt only when the services instance changes.
 */
fun ExpandableCard(et: ScreenCallback, au: UiComposer, i: Int) {
    au.startRestartGroup(-1081372484)
    // The body can skip only when i and 3 equals 2, meaning et reads unchanged and the force bit
    // is clear.
    if (au.shouldExecute((i and 3) != 2, i and 1)) {
        val yh1 = au.consume(Routes.servicesKey) as AppServices
        val y = au.consume(AppTheme.themeShapes) as AppColors
        var o = au.rememberedValue()
        if (o == ComposerEmptyHolder.empty) {
            o = Effects.rememberScope(au)
            au.updateRememberedValue(o)
        }
        val u = o as TaskScope
        var o1 = au.rememberedValue()
        if (o1 == ComposerEmptyHolder.empty) {
            o1 = createMutableState(null)
            au.updateRememberedValue(o1)
        }
        val um = o1 as StateCell
        var o2 = au.rememberedValue()
        if (o2 == ComposerEmptyHolder.empty) {
            o2 = createMutableState(null)
            au.updateRememberedValue(o2)
        }
        val um2 = o2 as StateCell
        var o3 = au.rememberedValue()
        if (o3 == ComposerEmptyHolder.empty) {
            o3 = createMutableState("")
            au.updateRememberedValue(o3)
        }
        val um3 = o3 as StateCell
        var o4 = au.rememberedValue()
        if (o4 == ComposerEmptyHolder.empty) {
            o4 = createMutableState(java.lang.Boolean.FALSE)
            au.updateRememberedValue(o4)
        }
        val um4 = o4 as StateCell
        val integer = yh1.syncCounter.intValue
        val h = au.changedInstance(yh1)
        var o5 = au.rememberedValue()
        if (h || o5 == ComposerEmptyHolder.empty) {
            val m1 = EffectLambda(yh1, et, um, um2, null, 16)
            au.updateRememberedValue(m1)
            o5 = m1
        }
        Effects.launchWithKey(o5 as EffectBlock, au, integer)
        AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f,
            Composables.rememberLambda(1993072832, DetailsSection2(u, et, yh1, y, um, um2, um3, um4), au), au, 1572864, 63)
    } else {
        au.skipToGroupEnd()
    }
    val e = au.endRestartGroup()
    if (e != null) {
        e.updateScope { au2: UiComposer, _: Int -> ExpandableCard(et, au2, i or 1) }
    }
}

/**
 * Packs f into the high 32 bits and f1 into the low 32 bits, matching the unpacking used elsewhere
 * here. Example: 1.0f and 2.0f give 0x3F800000_40000000. The mask matters for a negative f1: -1.0f
 * is 0xBF800000, and its sign-extended Long would otherwise set every high bit.
 */
fun packFloatsToLong(f: Float, f1: Float): Long {
    val l = java.lang.Float.floatToRawIntBits(f).toLong()
    return (java.lang.Float.floatToRawIntBits(f1).toLong() and 0xffffffffL) or (l shl 32)
}

// Keeps awaiting events until no change in the current event is pressed.
suspend fun dispatchToHandlers(k: PointerHandlerScope, l: InputPass) {
    // The current event is checked first, so when nothing is pressed now, the function returns
    // without awaiting.
    var a: List<*> = k.pointerNode.currentEvent.changes
    while (true) {
        var pressed = false
        val size = a.size
        var i = 0
        while (i < size) {
            if ((a[i] as InputChange).pressed) {
                pressed = true
                break
            }
            i++
        }
        if (!pressed) {
            return
        }
        // Waits for the next event on pass l and checks its changes again.
        a = (k.awaitEvent(l) as InputEvent).changes
    }
}

/**
 * Collects a and, for each emission, runs it inside withContext using the coroutine context
 * captured at entry; the emitted value is not passed to it. Returns when the flow completes.
 */
suspend fun collectWithContext(a: FlowSource, it: EffectBlock) {
    val l = coroutineContext
    val wq = ContextLambda(l, it, null, 0)
    (a as StateSource).collectInto(wq)
}

/**
 * Backward counterpart of searchFocusChain. For ordinal 1 (ActiveParent) it examines the focused
 * child. If that child is also ActiveParent, it searches inside the child, then earlier siblings
 * with direction 2, then the child itself if it can focus. If the child is in ordinal 0 or 2, only
 * the siblings are searched. Ordinal 3 searches children last-to-first before offering the node
 * itself, so a target below beats its parent; ordinals 0 and 2 search children only.
 */
fun hasFocusedChildAny(cp: PlaceholderNode, zc1: FocusCallback): Boolean {
    val ordinal = cp.focusState().ordinal
    if (ordinal != 0) {
        if (ordinal == 1) {
            val cp1 = FocusUtils.getFocusedChild(cp)
            if (cp1 != null) {
                val ordinal1 = cp1.focusState().ordinal
                if (ordinal1 != 0) {
                    if (ordinal1 == 1) {
                        return hasFocusedChildAny(cp1, zc1) || searchFocusSibling(cp, cp1, 2, zc1) ||
                            (cp1.focusProperties().canFocus && zc1.invoke(cp1) as Boolean)
                    }
                    if (ordinal1 != 2) {
                        if (ordinal1 != 3) {
                            Errors.failNoBranch()
                            return false
                        }
                        // A focused child in ordinal 3 contradicts its parent being ActiveParent
                        // and is reported.
                        Errors.failState("ActiveParent must have a focusedChild")
                        return false
                    }
                }
                return searchFocusSibling(cp, cp1, 2, zc1)
            }
            Errors.failState("ActiveParent must have a focusedChild")
            return false
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                Errors.failNoBranch()
                return false
            }
            return hasFocusedChildInFocusOrder(cp, zc1) ||
                (if (cp.focusProperties().canFocus) zc1.invoke(cp) as Boolean else false)
        }
    }
    return hasFocusedChildInFocusOrder(cp, zc1)
}

/**
 * Returns e's box in its parent's coordinates, with clipping. With no parent, it returns the rect
 * from 0,0 to e's size, width taken from the high 32 bits and height from the low. A 100 by 40
 * size gives Bounds(0, 0, 100, 40).
 */
fun getLocalBounds(e: Coordinates): Bounds {
    val e1 = e.parentCoordinates()
    if (e1 != null) {
        return e1.boundingBoxOf(e, true)
    }
    return Bounds(0.0f, 0.0f, (e.size() shr 32).toInt().toFloat(), (e.size() and 0xffffffffL).toInt().toFloat())
}

/**
 * Bounds of e in root coordinates. The box is first taken relative to the root layer, and with z
 * true each edge is clamped into the layer's size. All four corners are then mapped through
 * localToRoot, and the min and max of their x and y form the result, which covers rotated or
 * flipped transforms. Example: a 100 by 200 layer with box (-10, 50, 120, 250) and z true clamps
 * to (0, 50, 100, 200) before mapping.
 */
fun getClampedBounds(e: Coordinates, z: Boolean): Bounds {
    val e1 = findRootLayer(e)
    val f = (e1.size() shr 32).toInt().toFloat()
    val f1 = (e1.size() and 0xffffffffL).toInt().toFloat()
    val q = e1.boundingBoxOf(e, z)
    var a = q.left
    var f2 = 0.0f
    if (z) {
        if (a < 0.0f) a = 0.0f
        if (a > f) a = f
    }
    var b = q.top
    if (z) {
        if (b < 0.0f) b = 0.0f
        if (b > f1) b = f1
    }
    var c = q.right
    if (z) {
        if (c < 0.0f) c = 0.0f
        c = if (!(c > f)) c else f
    }
    var d = q.bottom
    if (z) {
        // f2 stays 0 when d is negative, so the bottom edge is clamped at 0 like the other edges.
        if (!(d < 0.0f)) f2 = d
        d = if (!(f2 > f1)) f2 else f1
    }
    // Zero width or height after clamping yields Bounds.zero without mapping any corner; a box
    // lying wholly left of the layer clamps to left = right = 0.
    if (a == c || b == d) {
        return Bounds.zero
    }
    // Corners are packed with x in the high 32 bits and y in the low, as in packFloatsToLong, in
    // the order top-left, top-right, bottom-right, then bottom-left.
    val h = e1.localToRoot((java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(b).toLong() and 0xffffffffL))
    val h1 = e1.localToRoot((java.lang.Float.floatToRawIntBits(c).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(b).toLong() and 0xffffffffL))
    val h2 = e1.localToRoot((java.lang.Float.floatToRawIntBits(c).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(d).toLong() and 0xffffffffL))
    val l = java.lang.Float.floatToRawIntBits(a).toLong()
    val h3 = e1.localToRoot((java.lang.Float.floatToRawIntBits(d).toLong() and 0xffffffffL) or (l shl 32))
    val intBitsToFloat = Float.fromBits((h shr 32).toInt())
    val intBitsToFloat1 = Float.fromBits((h1 shr 32).toInt())
    val intBitsToFloat2 = Float.fromBits((h3 shr 32).toInt())
    val intBitsToFloat3 = Float.fromBits((h2 shr 32).toInt())
    val min = Math.min(intBitsToFloat, Math.min(intBitsToFloat1, Math.min(intBitsToFloat2, intBitsToFloat3)))
    val max = Math.max(intBitsToFloat, Math.max(intBitsToFloat1, Math.max(intBitsToFloat2, intBitsToFloat3)))
    val intBitsToFloat4 = Float.fromBits((h and 0xffffffffL).toInt())
    val intBitsToFloat5 = Float.fromBits((h1 and 0xffffffffL).toInt())
    val intBitsToFloat6 = Float.fromBits((h3 and 0xffffffffL).toInt())
    val intBitsToFloat7 = Float.fromBits((h2 and 0xffffffffL).toInt())
    val min1 = Math.min(intBitsToFloat4, Math.min(intBitsToFloat5, Math.min(intBitsToFloat6, intBitsToFloat7)))
    val max1 = Math.max(intBitsToFloat4, Math.max(intBitsToFloat5, Math.max(intBitsToFloat6, intBitsToFloat7)))
    return Bounds(min, min1, max, max1)
}

/**
 * Message first, condition second; a false z sends s to Errors.failPrecondition.
 */
fun checkStateWithMessage(s: String, z: Boolean) {
    if (z) {
        return
    }
    Errors.failPrecondition(s)
}

/**
 * Throws IllegalArgumentException with no message when z is false.
 */
fun checkArgument(z: Boolean) {
    if (!z) {
        throw IllegalArgumentException()
    }
}

/**
 * Compares the calling thread's looper with the handler's, so a thread with no looper fails too.
 * The message names both threads, for example expected "main" and got "null current looper".
 */
fun checkLooperMatchesHandler(handler: Handler) {
    val looper = Looper.myLooper()
    if (looper != handler.looper) {
        val s = if (looper != null) looper.thread.name else "null current looper"
        throw IllegalStateException("Must be called on " + handler.looper.thread.name + " thread, but got " + s + ".")
    }
}

/**
 * TextUtils.isEmpty is true for null and for "", so both fail with the fixed message.
 */
fun requireNonEmpty(s: String?) {
    if (!TextUtils.isEmpty(s)) {
        return
    }
    Errors.failPrecondition("Given String is empty or null")
}

fun requireNonEmptyWithMessage(s: String?, s1: String) {
    if (!TextUtils.isEmpty(s)) {
        return
    }
    Errors.failPrecondition(s1)
}

/**
 * Throws NullPointerException("null reference") for null; any non-null value passes, including an
 * empty string.
 */
fun requireNonNull(o: Any?) {
    if (o == null) {
        throw NullPointerException("null reference")
    }
}

fun requireNonNullWithMessage(o: Any?, s: String) {
    if (o == null) {
        throw NullPointerException(s)
    }
}

/**
 * Private aliases used throughout this code. Several name the same type, so they convert freely;
 * for example, FlowSource, StateSource and FlowStateHolder are all Flow<Any?>.
 */
private typealias StateCell = MutableState<Any?>
private typealias ObservableValue = SnapshotMutableStateImpl<Any?>
private typealias ReadableValue = StateFlow<Any?>
private typealias ValueHolder = State<Any?>
private typealias EffectBlock = suspend TaskScope.() -> Unit
private typealias Message = () -> Any?
private typealias FocusCallback = (PlaceholderNode) -> Boolean
private typealias RowBuffer = MutableVector<Any?>
private typealias PoolEntry = Any
private typealias DerivedValue = DerivedSnapshotState<Any?>
private typealias ValueCollector = FlowCollector<Any?>
private typealias ValueChannel = ReceiveChannel<Any?>
private typealias Sender = SendChannel<String>
private typealias FlowSource = Flow<Any?>
private typealias StateSource = Flow<Any?>
private typealias FlowStateHolder = Flow<Any?>
private typealias EdgeInsets = PaddingValues
private typealias Spacing = Alignment.Vertical
private typealias FlingHandler = TargetedFlingBehavior
private typealias StateScrollConfig = ScrollConfig
private typealias Border = Function4<PagerScope, Int, UiComposer, Int, Unit>
private typealias ScreenArgs = LazyLayoutPrefetchState?
private typealias ScreenContent = LazyLayoutMeasurePolicy
private typealias ScreenCallback = SendMessageEvent
private typealias ConfigValue = androidx.compose.runtime.SnapshotMutationPolicy<Any?>

/**
 * Builds a MutableVector with size 0. The array supplies only initial capacity, so
 * RowBuffer(arrayOfNulls(16)) is empty with room for 16 before it grows.
 */
private fun RowBuffer(content: Array<*>): RowBuffer = MutableVector(content as Array<Any?>, 0)

private fun EdgeInsets(start: Float, top: Float, end: Float, bottom: Float): EdgeInsets =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * The provider chooses where to land, decay drives the free fling, and snap animates the settle
 * onto the chosen position.
 */
private fun FlingHandler(provider: SnapLayoutInfoProvider, decay: DecayAnimationSpec<Float>, snap: AnimationSpec<Float>): FlingHandler =
    snapFlingBehavior(provider, decay, snap)

/**
 * The library call takes the distance second and the bound function third, the reverse of this
 * wrapper's parameter order.
 */
private fun SnapLayout(state: DrawerState, finalBound: (Float, Float, Float) -> Float, distance: PagerSnapDistance): SnapLayoutInfoProvider =
    SnapLayoutInfoProvider(state, distance, finalBound)

/**
 * Limits a fling to land at most one page away.
 */
private fun ScrollTracker(): PagerSnapDistance = PagerSnapDistance.atMost(1)

private fun ItemsLambda2(id: Int, state: DrawerState, direction: LayoutDir): (Float, Float, Float) -> Float =
    AccountSectionLambda(id, state, direction) as (Float, Float, Float) -> Float

private fun StateScrollConfig(state: DrawerState): StateScrollConfig = DefaultPagerNestedScrollConnection(state, Orientation.Horizontal)

/**
 * Returns the given list on every call; the cast to Certificate elements is unchecked.
 */
private fun ListSupplier(id: Int, list: List<*>): () -> List<Certificate> = { list as List<Certificate> }

private fun TransferAdapter(function: (Double) -> Double, id: Int) = DoubleUnaryOperator { function(it) }

private fun FlowLambda(calculation: Message, completion: Continuation<*>?): suspend FlowCollector<Any?>.() -> Unit = { emit(calculation()) }

private fun FlowStateHolder(id: Int, block: suspend FlowCollector<Any?>.() -> Unit): FlowStateHolder = flow(block)

/**
 * Runs producer with a ProducedState over state as its receiver, so the producer's writes to value
 * land in state; the scope's context is the running coroutine's context.
 */
private fun ProducerLambda(producer: EffectBlock, state: StateCell, completion: Continuation<*>?, id: Int): EffectBlock = {
    (producer as suspend ProduceStateScope<Any?>.() -> Unit).invoke(ProducedState(state, coroutineContext))
}

/**
 * Expects a ProduceStateScope receiver, which ProducerLambda supplies, and copies every flow value
 * into scope.value. With EmptyCoroutineContext it collects in place; otherwise it collects inside
 * withContext(context).
 */
private fun EffectLambda(context: CoroutineContext, flow: ReadableValue, completion: Continuation<*>?, id: Int): EffectBlock = {
    val scope = this as ProduceStateScope<Any?>
    if (context == kotlin.coroutines.EmptyCoroutineContext) {
        flow.collect { scope.value = it }
    } else {
        kotlinx.coroutines.withContext(context) { flow.collect { scope.value = it } }
    }
}

/**
 * Runs block once per emission inside context; the emitted value itself is not used.
 */
private fun ContextLambda(context: CoroutineContext, block: EffectBlock, completion: Continuation<*>?, id: Int): FlowCollector<Any?> =
    FlowCollector { kotlinx.coroutines.withContext(context) { block() } }

private val Bounds.Companion.zero: Bounds get() = Bounds.Zero

private val Node.kinds: Int get() = kindSet

/**
 * Throws NullPointerException on a null node.
 */
private val Node?.aggregateKinds: Int get() = this!!.aggregateChildKindSet

private fun PlaceholderNode.focusState(): Enum<*> = focusState

private fun PlaceholderNode.focusProperties(): FocusProperties = fetchFocusProperties()

private fun FocusCoordinator.activeTarget(): Any? = activeFocusTargetNode

private fun Coordinates.parentCoordinates(): Coordinates? = parentLayoutCoordinates

private fun Coordinates.size(): Long = size.packedValue

private fun Coordinates.localToRoot(position: Long): Long = localToRoot(Offset(position)).packedValue

private fun Coordinates.rootBounds(): Bounds = boundsInRoot()

private fun Coordinates.boundingBoxOf(source: Coordinates, clipBounds: Boolean): Bounds = localBoundingBoxOf(source, clipBounds)

/**
 * wrappedBy is the coordinator wrapping this one, null at the outermost; the receiver must be a
 * NodeCoordinator.
 */
private val <T : Any> T.outer: T? get() = (this as LayoutLayer).wrappedBy as T?

private fun <T : Any> T.parentNode(): T? = (this as TreeNode).parent as T?

private val <T : Any> T.rootNode: T? get() = (this as TreeNode).lookaheadRoot as T?

private fun TreeNode.invalidate() = invalidateMeasurements()

/**
 * The selection manager's field state, null when none is set.
 */
private val ClipboardViewModel.layoutInfo: Any? get() = state

private fun Any.coordinates(): Coordinates? = (this as LegacyTextFieldState).layoutCoordinates

/**
 * Offset packed value: x in the high 32 bits, y in the low 32 bits.
 */
private fun ClipboardViewModel.handlePosition(isStartHandle: Boolean): Long = getHandlePosition(isStartHandle).packedValue

/**
 * Range of component 0 only; the platform Rgb construction uses it for all components.
 */
private val androidx.compose.ui.graphics.colorspace.Rgb.minValue: Float get() = getMinValue(0)

private val androidx.compose.ui.graphics.colorspace.Rgb.maxValue: Float get() = getMaxValue(0)

/**
 * Returns the scope itself.
 */
private val PointerHandlerScope.pointerNode: PointerHandlerScope get() = this

private suspend fun PointerHandlerScope.awaitEvent(pass: InputPass): InputEvent = awaitPointerEvent(pass)

private suspend fun ValueCollector.send(value: Any?) = emit(value)

private suspend fun StateSource.collectInto(collector: FlowCollector<Any?>) = collect(collector)

private fun UiComposer.changedInt(value: Int): Boolean = changed(value)

private fun UiComposer.defaultsInvalid(): Boolean = defaultsInvalid

/**
 * ProduceStateScope backed by an existing state cell: reads and writes of value are forwarded to
 * state, and coroutineContext is the one given.
 */
private class ProducedState(state: StateCell, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<Any?>, StateCell by state {
    /**
     * Suspends until the coroutine is cancelled, then runs onDispose in the finally block; it
     * never returns normally.
     */
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            onDispose()
        }
    }
}

fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

/**
 * changedFlags and updateChangedFlags both forward to the same runtime function, so they always
 * return the same result.
 */
fun changedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
