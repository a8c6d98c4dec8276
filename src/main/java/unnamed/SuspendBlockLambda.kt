/*
 * Runs one of seventeen suspend blocks from a single SuspendLambda subclass, chosen by caseIndex
 * and working on the object held in captured. A caller builds an instance, then invoke casts its
 * two arguments and calls create, which returns a fresh instance bound to the new completion.
 * invokeSuspend is then run on that fresh instance. Each later resume re-enters invokeSuspend, and
 * resumeLabel says which suspension point it returns from. The label must be set before each
 * suspending call, because a label a block does not expect makes it call Errors.illegalState and
 * return null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.widget.Magnifier

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda shared by several call sites: [caseIndex] picks the block to run and
 * [resumeLabel] is that block's state-machine label.
 */
class SuspendBlockLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed at construction and read by create, invoke and invokeSuspend. Values 0 to 15 have
     * their own branches; any other value makes create cast captured to Context and build case 16,
     * and makes invokeSuspend take its last branch.
     */
    val caseIndex: Int
    /**
     * The object the selected block works on, so its type depends on caseIndex. In case 9 it is
     * not set by a constructor: create fills it with the scope passed in, and the frame loop
     * writes it back before each suspension.
     */
    var captured: Any? = null
    /**
     * Starts at 0 on a fresh instance. Before each suspending call a block sets it to the branch
     * that should handle the resume. In case 6 it holds the index to apply, not a state.
     */
    var resumeLabel: Int = 0

    // Block 6 keeps the index to apply in the label field.
    constructor(captured: ValueHolder, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        // caseIndex is forced to 6 here, so this constructor can only build the index-applying
        // block.
        this.caseIndex = 6
        this.captured = captured
        this.resumeLabel = index
    }

    /**
     * Only case 9 is built this way, with the arity passed through and captured left null until
     * create assigns it.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.caseIndex = 9
    }

    /**
     * Every other case uses arity 2 and takes its captured object from the caller.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Each call copies caseIndex and captured into a new instance tied to the new completion, so
     * resumeLabel starts again at 0 (except case 6, which carries its index). The argument value
     * is ignored by every case except 9.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> return SuspendBlockLambda(captured as ViewModelHost, continuation, 0)
            1 -> return SuspendBlockLambda(captured as SuspendSource, continuation, 1)
            2 -> return SuspendBlockLambda(captured as SuspendTask, continuation, 2)
            3 -> return SuspendBlockLambda(captured as SuspendAction, continuation, 3)
            4 -> return SuspendBlockLambda(captured as SuspendProvider, continuation, 4)
            5 -> return SuspendBlockLambda(captured as StateHolder, continuation, 5)
            6 -> return SuspendBlockLambda(captured as ValueHolder, resumeLabel, continuation)
            7 -> return SuspendBlockLambda(captured as MagnifierController, continuation, 7)
            8 -> return SuspendBlockLambda(captured as GestureHost, continuation, 8)
            // The scope handed to invoke becomes captured, which is the scope whose activity the
            // case 9 frame loop checks.
            9 -> return SuspendBlockLambda(2, continuation).also { it.captured = value }
            10 -> return SuspendBlockLambda(captured as SuspendResult, continuation, 10)
            11 -> return SuspendBlockLambda(captured as PointerInputNode2, continuation, 11)
            12 -> return SuspendBlockLambda(captured as SuspendSnapshot, continuation, 12)
            13 -> return SuspendBlockLambda(captured as OnValueChange, continuation, 13)
            14 -> return SuspendBlockLambda(captured as ScopeHolder, continuation, 14)
            15 -> return SuspendBlockLambda(captured as SuspendFetcher, continuation, 15)
            else -> return SuspendBlockLambda(captured as Context, continuation, 16)
        }
    }

    /**
     * Casts p1 to the receiver type and p2 to the continuation, then starts a fresh copy. Listed
     * cases return whatever invokeSuspend returns; case 6 always returns Unit; cases 7 and 16 or
     * higher always report COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13, 14, 15 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockLambda)
                    .invokeSuspend(Result.success(Unit))
            }
            // Case 6 is the only one whose first argument is cast to sh2 rather than
            // CoroutineScope.
            6 -> {
                (create(p1 as sh2, p2 as Continuation<*>) as SuspendBlockLambda)
                    .invokeSuspend(Result.success(Unit))
                // Case 6 never suspends: its block calls applyIndex and returns Unit at once, so
                // nothing is lost by dropping the result.
                Unit
            }
            else -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockLambda)
                    .invokeSuspend(Result.success(Unit))
                // Both blocks reaching this branch end in COROUTINE_SUSPENDED after a normal first
                // step, so the value returned here matches what invokeSuspend yields.
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Most cases follow one pattern: label 0 checks the incoming result, sets the label to 1 and
     * makes one suspending call. If that call returns COROUTINE_SUSPENDED, the block returns it;
     * otherwise control falls through to the Unit at the end of the case. Label 1 checks the
     * result passed to the resume and also ends in Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        // Three fresh counters, each starting at 0, go to the collector together
                        // with the view model and stay with it for the whole collection.
                        val ref1: IntRef = IntRef()
                        val ref2: IntRef = IntRef()
                        val ref3: IntRef = IntRef()
                        val vm = captured as ViewModelHost
                        val flow = vm.store.flow
                        val collector = RefCollector(ref1, ref2, ref3, vm, 2)
                        // Set before collect so that a resume is routed to branch 1 rather than
                        // starting the collection again.
                        resumeLabel = 1
                        FlowSource.collect(flow, collector, this)
                        // The return value of collect is discarded, so this first step always
                        // reports suspended; finishing happens on a resume at label 1.
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        // Any label other than 0 or 1 means the machine was resumed at a point
                        // this block never sets.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            1 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        resumeLabel = 1
                        // The source runs with DefaultSpec.DEFAULT. A result that is not
                        // COROUTINE_SUSPENDED skips the wait and goes straight to Unit.
                        if ((captured as SuspendSource).run(DefaultSpec.DEFAULT, this) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            2 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        resumeLabel = 1
                        // The task is awaited with null as the second argument. A value returned
                        // without suspending ends the block at once.
                        if (CoroutineUtils.awaitTask((captured as SuspendTask), null, this) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            3 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        resumeLabel = 1
                        // The action takes only this continuation, and its result is used just to
                        // decide whether to suspend.
                        if ((captured as SuspendAction).perform(this) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            4 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        resumeLabel = 1
                        // As with the action above, whatever the provider returns is dropped, and
                        // the block ends in Unit.
                        if ((captured as SuspendProvider).provide(this) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            5 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        // The holder's animated field is cast to AnimatedValue before the call; a
                        // different runtime type would fail with a cast exception here.
                        val animated = (captured as StateHolder).animated as AnimatedValue
                        resumeLabel = 1
                        // Animates the value to 0.0f using a spec built from fixed arguments,
                        // passing true, null and 8 as they stand.
                        if (AnimationRunner.animateTo(
                                animated,
                                0.0f,
                                AnimationSpecs.build(0.0f, 400.0f, 0.5f, 1),
                                true,
                                null,
                                this,
                                8
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            6 -> {
                // A single step with no suspension point, so resumeLabel is free to carry the
                // index and is never checked as a state.
                ResultHelper.checkResult(result)
                (captured as ValueHolder).applyIndex(resumeLabel)
                return Unit
            }

            7 -> {
                // Keeps a magnifier up to date. It waits on the update channel, and each time the
                // wrapper exists it waits one frame and calls Magnifier.update. The run block
                // handles the step after re-entry, and the loop below repeats the waits.
                val mg = captured as MagnifierController
                run {
                    when (resumeLabel) {
                        0 -> {
                            ResultHelper.checkResult(result)
                        }

                        1 -> {
                            ResultHelper.checkResult(result)
                            // After a channel resume there is no initial wait; control jumps
                            // straight into the loop.
                            return@run
                        }

                        2 -> {
                            ResultHelper.checkResult(result)
                            // The update that followed the suspended frame wait in the loop was
                            // skipped, so it is done here after the resume at label 2.
                            mg.magnifierWrapper?.let { it2 -> (it2.magnifier as Magnifier).update() }
                        }

                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // With no channel this initial wait is skipped and the loop starts directly.
                    // For example, a resume at label 2 updates the magnifier, then waits here if a
                    // channel exists.
                    mg.updateChannel?.let { channel ->
                        resumeLabel = 1
                        if (GestureDetector2.awaitNext(channel, this) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                }
                while (true) {
                    if (mg.magnifierWrapper != null) {
                        val frameLambda = FrameLambda(5)
                        resumeLabel = 2
                        // context is this continuation's coroutine context; its clock supplies the
                        // frame wait, and label 2 routes the resume to the update branch.
                        if (ContextUtils.clockOf(context).awaitFrame(FlowWrapper(frameLambda, 1), this) ===
                            COROUTINE_SUSPENDED
                        ) break
                        mg.magnifierWrapper?.let { it2 -> (it2.magnifier as Magnifier).update() }
                    }
                    val channel = mg.updateChannel
                    if (channel != null) {
                        resumeLabel = 1
                        if (GestureDetector2.awaitNext(channel, this) ===
                            COROUTINE_SUSPENDED
                        ) break
                    }
                }
                // Reached only through a break, which happens only after a call returned
                // COROUTINE_SUSPENDED.
                return COROUTINE_SUSPENDED
            }

            8 -> {
                return when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        val detector = (captured as GestureHost).detector
                        resumeLabel = 1
                        // withScope's return value is the block's result: either
                        // COROUTINE_SUSPENDED or an immediate value, passed on as it is.
                        CoroutineUtils.withScope(
                            ChannelBlock(
                                detector,
                                null,
                                29
                            ), this
                        )
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                        // On resume the block yields the delivered value, or null if the result is
                        // a failure.
                        result.getOrNull()
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Waits one frame after another for as long as the scope's context stays active, then
            // returns Unit. A frame wait that returns without suspending just starts the next
            // iteration.
            9 -> {
                val scope: CoroutineScope
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        scope = captured as CoroutineScope
                    }

                    1 -> {
                        scope = captured as CoroutineScope
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (SequenceUtils.isActive(scope.coroutineContext)) {
                    val frameLambda = FrameLambda(5)
                    // Stored again before suspending, because the resume at label 1 reads the
                    // scope back from captured.
                    captured = scope
                    resumeLabel = 1
                    if (ContextUtils.clockOf(context).awaitFrame(
                            frameLambda, this
                        ) === COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                }
                return Unit
            }

            10 -> {
                return when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        resumeLabel = 1
                        (captured as SuspendResult).awaitResult(this)
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                        result.getOrNull()
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            11 -> {
                val n = captured as PointerInputNode2
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        val pointerInputEventHandler: PointerInputEventHandler = n.handler
                        // This block uses label 2 for its one suspension point, and branch 1, 2
                        // accepts either label on resume.
                        resumeLabel = 2
                        if (pointerInputEventHandler.invoke(n, this) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1, 2 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            12 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        val sn = captured as SuspendSnapshot
                        resumeLabel = 1
                        // Runs a SnapshotBlock over the snapshot inside withScope, with null and 1
                        // passed as given.
                        if (CoroutineUtils.withScope(
                                SnapshotBlock(
                                    sn,
                                    null,
                                    1
                                ), this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            13 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        resumeLabel = 1
                        // The change callback receives this continuation; any value except
                        // COROUTINE_SUSPENDED ends the block with Unit.
                        if ((captured as OnValueChange).invoke(this) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            14 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        val holder = captured as ScopeHolder
                        resumeLabel = 1
                        // A fresh slot for each start is shared with the collector, which also
                        // holds the scope holder.
                        val slot = ValueSlot()
                        val flow = holder.store.flow
                        val collector = CapturingLambda(2, slot, holder)
                        FlowSource.collect(flow, collector, this)
                        // As in case 0, collect's return value is dropped and this step always
                        // reports suspended.
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            15 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        resumeLabel = 1
                        // The fetch result is not kept; it only decides between suspending and
                        // returning Unit.
                        if (((captured as SuspendFetcher).fetch(this)) ===
                            COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                when (resumeLabel) {
                    0 -> {
                        ResultHelper.checkResult(result)
                        val ref1: LongRef = LongRef()
                        // The shared value starts at -1 instead of the LongRef default of 0 before
                        // the collector sees it.
                        ref1.element = -1L
                        val registry = Registry.current
                        val fn = CapturingLambda(5, ref1, captured as Context)
                        resumeLabel = 1
                        // Collects the current registry's flow with a collector that holds the
                        // shared value and the Context.
                        registry.flow.collect(fn, this)
                    }

                    1 -> {
                        ResultHelper.checkResult(result)
                        // A resume here means the collection ended; the block reaches
                        // Errors.unreachable, then returns null.
                        Errors.unreachable()
                        return null
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The first step always reports suspended, whatever collect returned.
                return COROUTINE_SUSPENDED
            }
        }
    }
}
