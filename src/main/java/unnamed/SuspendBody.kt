/*
 * Runs many small suspend lambda bodies from one class, choosing the body by caseId. invoke calls
 * create to build a fresh instance for each call, then starts it through invokeSuspend. Each case
 * is a resumable step machine: before a suspending call it records the next step in label, and it
 * returns COROUTINE_SUSPENDED if that call suspended. When the continuation is resumed,
 * invokeSuspend runs again with the call's result, and Failure.check inspects that result before
 * work continues. The bodies emit interactions, follow frames, merge and save a cart, track
 * constraints, forward flows, time out messages, animate scrolling and a cursor, and fetch an HTTP
 * image. secondArg never changes after construction, while some cases overwrite firstArg so that a
 * live value is still there after suspension.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend lambda bodies dispatched by [caseId]. Each case is a state machine
 * driven by [label], with the captured values kept in [firstArg] and [secondArg].
 */
class SuspendBody(
    value: Any?,
    second: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : CoroutineLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the current body: 0 before the first step, then whatever value the case
     * stored before its last suspending call. A value a case does not handle goes to Errors.fail
     * with the resume-before-invoke message.
     */
    @JvmField var label: Int = 0
    /**
     * Holds either a captured value or the argument passed to the lambda (see create). Cases 3, 4,
     * 25, 26 and the default case write it again before suspending so that the resumed step can
     * read it. Case 7 clears it to null.
     */
    @JvmField var firstArg: Any? = value
    /**
     * Captured value shared by all steps of a body. It is a val, so create passes it on unchanged
     * to every new instance.
     */
    @JvmField val secondArg: Any? = second

    /**
     * Leaves firstArg null. create fills it in right after construction for the cases that take
     * the lambda argument.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, second, completion, caseId)

    /**
     * On the first run sender0 is Unit, as passed by invoke. On a resume it is the result of the
     * suspending call recorded by label, and each case passes it to Failure.check before using it.
     */
    override fun invokeSuspend(sender0: Any?): Any? {
        when (caseId) {
            // Cases 28, 27 and 25 are delegated to private methods, each using label the same way.
            28 -> return requestUserInput(sender0)
            27 -> return awaitNetworkCallback(sender0)
            25 -> return runProgressAnimation(sender0)
            // Emits a StartInteraction into the sink once and completes with Unit. This happens
            // whether emit finished directly or suspended and was resumed at label 1.
            0 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val sink = firstArg as InteractionSink
                        val interaction = secondArg as StartInteraction
                        label = 1
                        // label is set before emit so that a resumption enters the label 1 branch
                        // instead of emitting again. A direct return falls through to Unit.
                        if (sink.emit(interaction, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        // Reaching here means the body was resumed with a label that no step of
                        // this case ever stored.
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Same two-step shape as case 0, but emits an EndInteraction.
            1 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val sink = firstArg as InteractionSink
                        val interaction = secondArg as EndInteraction
                        label = 1
                        if (sink.emit(interaction, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // First waits for one frame through the context's frame clock, running LambdaAction(5)
            // wrapped in a FrameAction. After that frame it starts collecting the holder's state
            // flow into the observer.
            2 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val action = LambdaAction(5)
                        label = 1
                        val ctx = context
                        if (FrameClocks.of(ctx).withFrame(FrameAction(action, 1), this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Failure.check(sender0)
                    2 -> {
                        Failure.check(sender0)
                        // Label 2 is stored only before collect. Resuming here means collect
                        // produced a value, which Errors.nothingValue rejects.
                        Errors.nothingValue()
                        return null
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null state flow ends the body with Unit after the frame, without collecting
                // anything.
                val flow = (firstArg as StateHolder).stateFlow() ?: return Unit
                val collector = ForwardingCollector(0, secondArg as StateObserver)
                // Set before collect so that any resumption lands in the label 2 branch.
                label = 2
                // Collecting a state flow never completes normally.
                SharedStateFlow.collect(flow as SharedStateFlow, collector, this)
                // collect's own return value is not inspected. The body reports suspension without
                // checking it.
                return COROUTINE_SUSPENDED
            }
            // Parks the body until it is cancelled. The step builds a CancellableTask around the
            // intercepted continuation, takes the tracker's lock, publishes a TrackedSession as
            // current and registers a CancelHandler. Nothing in this case resumes the task, and
            // invoke returns COROUTINE_SUSPENDED for case 3.
            3 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val scope = firstArg as InputScope
                        val owner = secondArg as SessionOwner
                        firstArg = scope
                        label = 1
                        val task = CancellableTask(1, Failure.intercepted(this))
                        task.initCancellability()
                        val tracker = owner.tracker
                        val lock = tracker.lock
                        // The lock is acquired before the session that holds it is published in
                        // tracker.current. The cancellation handler is registered only afterwards,
                        // with the scope and owner.
                        lock.acquire()
                        val session = TrackedSession(tracker, lock)
                        tracker.current.set(session)
                        task.invokeOnCancellation(CancelHandler(1, scope, owner))
                        // getResult decides whether the body suspends now or continues at once
                        // with label 1.
                        if (task.getResult() == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Continuing past label 1 means the task yielded a value, which
                // Errors.nothingValue treats as impossible.
                Errors.nothingValue()
                return null
            }
            // Follows the popup's anchor frame by frame while the scope stays active, and moves
            // the popup whenever the anchor's position on screen changes.
            4 -> {
                val ctx = context
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        scope = firstArg as CoroutineScope
                        // An inactive scope at start ends the body with Unit before any frame is
                        // requested.
                        if (!ScopeHelpers.isActive(scope)) return Unit
                        val callback = EmptyFrameCallback.INSTANCE
                        firstArg = scope
                        label = 1
                        // The FRAME_GUARD element is checked before every frame wait. If it is
                        // present, Errors.unsupportedContext is called instead of waiting.
                        if (ctx.get(ContextKeys.FRAME_GUARD) != null) {
                            Errors.unsupportedContext()
                            return null
                        }
                        if (FrameClocks.of(ctx).withFrame(callback, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        // On resume the scope comes back from firstArg, which was written just
                        // before suspending.
                        scope = firstArg as CoroutineScope
                        Failure.check(sender0)
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Re-position the popup on every frame while its anchor moves on screen.
                do {
                    val popup = secondArg as PopupWindowView
                    // The array holds the last seen anchor coordinates, and getLocationOnScreen
                    // overwrites it in place, so oldX and oldY keep the previous values for
                    // comparison. Example: stored (100, 200), anchor now at (100, 240), so oldY
                    // differs and updatePosition runs; the array then holds (100, 240).
                    val location = popup.locationOnScreen
                    // A detached popup is not checked or moved, but the loop keeps running while
                    // the scope is active.
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                    // Checked after each frame's work, so cancelling the scope ends the loop with
                    // Unit at the next frame.
                    if (!ScopeHelpers.isActive(scope)) return Unit
                    val callback = EmptyFrameCallback.INSTANCE
                    firstArg = scope
                    label = 1
                    if (ctx.get(ContextKeys.FRAME_GUARD) != null) {
                        Errors.unsupportedContext()
                        return null
                    }
                } while (FrameClocks.of(ctx).withFrame(callback, this) != COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            // Loads the stored cart, adds the guest items from addedItems on top of it, and
            // replaces viewModel.items with the result. It saves the cart when guest items
            // existed, then writes "[]" to guest_cart.
            5 -> {
                val addedItems = secondArg as List<*>
                val viewModel = firstArg as CartViewModel
                // label is copied once: 0 is the first run, 1 is after loadItems and 2 is after
                // saveItems. Later branches use this copy even after label changes.
                val state = label
                if (state == 0) {
                    Failure.check(sender0)
                } else if (state != 1 && state != 2) {
                    Errors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    // A resume at label 2 skips loading and merging and goes straight to clearing
                    // guest_cart.
                    if (state != 2) {
                        val loaded: Any?
                        if (state == 0) {
                            val repository = viewModel.repository
                            label = 1
                            loaded = repository.loadItems(this)
                            if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            Failure.check(sender0)
                            loaded = sender0
                        }
                        val iterable = loaded as Iterable<*>
                        // The map capacity is derived from the loaded collection's size but never
                        // goes below 16.
                        val capacity = MapCapacity.forSize(CollectionSizes.sizeOrDefault(iterable))
                        val byId: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
                        for (element in iterable) {
                            // Keyed by productId. A later stored entry with the same id replaces
                            // the earlier one, but the first one's position in iteration order is
                            // kept.
                            byId[(element as StoredCartItem).productId] = element
                        }
                        val stored = LinkedHashMap(byId)
                        val merged = LinkedHashMap<String, CartItem>()
                        for (entry in stored.values) {
                            val storedItem = entry as StoredCartItem
                            val id = storedItem.productId
                            // Only id, quantity and variant are carried over from each stored item
                            // into a CartItem.
                            merged[id] = CartItem(id, storedItem.quantity, storedItem.variant)
                        }
                        // Guest items are added on top of the stored cart, capped at 99 per product.
                        for (element in addedItems) {
                            var item = element as CartItem
                            // Example: a stored quantity of 60 plus a guest quantity of 50 gives
                            // 110, which is capped at 99. The copy keeps the stored item's other
                            // fields. A guest product that is not already stored is inserted
                            // unchanged.
                            val existing = merged[item.productId]
                            val id = item.productId
                            if (existing != null) {
                                var quantity = existing.quantity + item.quantity
                                if (quantity > 99) {
                                    quantity = 99
                                }
                                item = existing.copy(quantity = quantity)
                            }
                            merged[id] = item
                        }
                        // items is cleared and refilled, so its order follows merged: stored
                        // products first, then new guest products.
                        val items = viewModel.items
                        items.clear()
                        items.addAll(merged.values)
                        // With no guest items nothing is saved, but the code still goes on to
                        // clear guest_cart.
                        if (addedItems.isNotEmpty()) {
                            val repository = viewModel.repository
                            val entries = ArrayList<CartEntry>(CollectionSizes.sizeOrDefault(items))
                            // The entries sent to saveItems are built from items after the refill,
                            // as id and quantity pairs.
                            val iterator = items.listIterator() as StateListIterator
                            while (iterator.hasNext()) {
                                val cartItem = iterator.next() as CartItem
                                entries.add(CartEntry(cartItem.productId, cartItem.quantity))
                            }
                            // Set before saveItems so that a resumption skips loading and merging
                            // and goes straight on to clearing guest_cart.
                            label = 2
                            if (repository.saveItems(entries, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    } else {
                        Failure.check(sender0)
                    }
                    (viewModel.storage.handle as SharedPreferences).edit().putString("guest_cart", "[]").apply()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown. Any other exception from loading, merging or
                    // saving is swallowed, and guest_cart is then left as it was.
                    throw e
                } catch (e: Exception) {
                    // Merging the guest cart is best effort.
                }
                // Unit is returned whether or not the merge succeeded.
                return Unit
            }
            // Saves the given entries and, if that fails with anything other than cancellation,
            // shows an error message.
            6 -> {
                val viewModel = firstArg as CartViewModel
                val failure: Exception = when (label) {
                    0 -> {
                        Failure.check(sender0)
                        try {
                            val repository = viewModel.repository
                            val entries = secondArg as ArrayList<*>
                            label = 1
                            // The step ends with Unit at once when the save completes without
                            // suspending.
                            if (repository.saveItems(entries, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // The exception becomes the value of the when, which leads to the
                            // error message below.
                            e
                        }
                    }
                    // A failure raised by Failure.check on the resumed result is reported the same
                    // way as a failure thrown directly by saveItems.
                    1 -> try {
                        Failure.check(sender0)
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The text is built by ErrorText.format from the fixed message and the caught
                // exception, and shown at Error level.
                viewModel.messages.show(ErrorText.format("Couldn't save your cart.", failure), MessageLevel.Error, null, null)
                return Unit
            }
            // Loads the cart summary and stores it only on success. Any Throwable, including
            // cancellation, is wrapped in FailureResult, is not rethrown and leaves summary
            // unchanged.
            7 -> {
                val viewModel = secondArg as CartViewModel
                val outcome: Any? = when (label) {
                    0 -> {
                        Failure.check(sender0)
                        try {
                            val repository = viewModel.repository
                            // This case reads its view model from secondArg, so firstArg is
                            // cleared before suspending.
                            firstArg = null
                            label = 1
                            val loaded = repository.loadSummary(this)
                            if (loaded == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            loaded as CartSummary
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                    }
                    1 -> try {
                        Failure.check(sender0)
                        sender0 as CartSummary
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (outcome !is FailureResult) {
                    viewModel.summary.value = outcome as CartSummary
                }
                return Unit
            }
            // Syncs the repository, then ends the session, refreshes the view model and calls
            // onDone, in that order. This happens on success, on an ignored Exception, on
            // cancellation and on any other Throwable; the last two are rethrown after the
            // cleanup.
            8 -> {
                val onDone = secondArg as CompletionCallback
                val viewModel = firstArg as CartViewModel
                val repository = viewModel.repository
                val state = label
                if (state == 0) {
                    Failure.check(sender0)
                } else if (state != 1) {
                    Errors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (state == 0) {
                        label = 1
                        // On a resume the second branch runs Failure.check inside the same try, so
                        // a failed sync takes the same cleanup paths.
                        if (repository.sync(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        Failure.check(sender0)
                    }
                } catch (e: CancellationException) {
                    repository.session.end()
                    viewModel.refresh()
                    onDone.invoke()
                    throw e
                } catch (e: Exception) {
                    // Other failures are ignored; the cleanup below still runs.
                } catch (e: Throwable) {
                    repository.session.end()
                    viewModel.refresh()
                    onDone.invoke()
                    throw e
                }
                repository.session.end()
                viewModel.refresh()
                onDone.invoke()
                return Unit
            }
            // Adds a ConstraintListener to the controller's tracker under the tracker's lock and
            // sends the current status into the channel. It then suspends in awaitClose with
            // ListenerRemoval(6, owner, listener) as the close action.
            9 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val channel = firstArg as WorkConstraintsTracking
                        val controller = secondArg as BroadcastConstraintController
                        val listener = ConstraintListener(controller, channel)
                        val tracker = controller.tracker
                        synchronized(tracker.lock) {
                            // add returns false for a listener that is already present. In that
                            // case nothing is read, registered or sent.
                            if (tracker.listeners.add(listener)) {
                                // The first listener reads the current state and registers the receiver.
                                if (tracker.listeners.size == 1) {
                                    tracker.currentState = tracker.readState()
                                    Logger.get().debug(ConstraintTrackerLog.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                                    Logger.get().debug(BroadcastTrackerLog.TAG, tracker.javaClass.simpleName + ": registering receiver")
                                    tracker.appContext.registerReceiver(tracker.receiver, tracker.intentFilter())
                                }
                                // Example: if isConstrained returns true for currentState, the
                                // sent status is ConstraintUnmet carrying controller.reason().
                                // Otherwise it is ConstraintMet.INSTANCE.
                                val status: ConstraintStatus = if (controller.isConstrained(tracker.currentState)) {
                                    ConstraintUnmet(controller.reason())
                                } else {
                                    ConstraintMet.INSTANCE
                                }
                                // trySend does not suspend. A suspending send could not be called
                                // inside the synchronized block.
                                channel.trySend(status)
                            }
                        }
                        val owner = secondArg as BroadcastConstraintController
                        val removal = ListenerRemoval(6, owner, listener)
                        label = 1
                        if (ChannelHelpers.awaitClose(channel, removal, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Collects the source flow into a ValueCollector(3) wrapping the target, and completes
            // with Unit when collection ends.
            10 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val source = firstArg as SourceFlow
                        val collector = ValueCollector(3, secondArg as ValueTarget)
                        label = 1
                        if (ScopeHelpers.collect(source, collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Collects the merged flow straight into the sink and completes with Unit when
            // collection ends.
            11 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val source = firstArg as MergedFlow
                        val sink = secondArg as FlowSink
                        label = 1
                        if (ScopeHelpers.collect(source, sink, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Hands the channel to the source's collectTo and completes with Unit once it returns.
            12 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val channel = firstArg as WorkConstraintsTracking
                        val source = secondArg as ChannelFlowSource
                        label = 1
                        if (source.collectTo(channel, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Lets the operator collect into the emitter and completes with Unit once it returns.
            13 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val emitter = firstArg as FlowEmitter
                        val operator = secondArg as ChannelFlowOperator
                        label = 1
                        if (operator.collectInto(emitter, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Waits 7000 ms for a message with an action and 4200 ms otherwise. It then removes
            // the message from the queue.
            14 -> {
                val message = firstArg as QueuedMessage
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        // Messages with an action stay visible longer.
                        val duration = if (message.action != null) 7000L else 4200L
                        label = 1
                        if (Delay.delay(duration, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val queue = secondArg as MessageQueue
                val id = message.id
                // Every queued entry matching the message's id is removed, not only the first.
                ListHelpers.removeAll(queue.messages as StateList, IdMatcher(id, 3))
                return Unit
            }
            // Waits for the first scroll extent that passes the predicate, maps the section onto
            // that range, and animates the scroll there.
            15 -> {
                val scroller = firstArg as PositionScroller
                val extent: Any?
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val flow = ComposeHelpers.observe(ScrollExtentReader(scroller, 0))
                        val predicate = FlowPredicate(2, null, 0)
                        label = 1
                        // A suspended first resumes at label 1 with the extent in sender0.
                        extent = CoroutineHelpers.first(flow, predicate, this)
                        if (extent == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Failure.check(sender0)
                        extent = sender0
                    }
                    2 -> {
                        Failure.check(sender0)
                        return Unit
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val maxValue = (extent as Number).toInt()
                // Map the section's position among all sections onto the scroll range.
                val target = ((secondArg as Section).ordinal * maxValue / (Section.ALL.count() - 1.0f)).toInt()
                label = 2
                val animation = ScrollAnimation(7, null)
                // The scroll is by the target minus the current position, so it ends at an
                // absolute place. Example: current 200 and target 500 scroll by 300.
                val scrolled = ScrollHelpers.animateScrollBy(scroller, target - scroller.position.current(), animation, this)
                if (scrolled == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Scrolls the list to its last item when the list is not empty. An empty list
            // completes at once with Unit.
            16 -> {
                val items = firstArg as ItemList
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        if (!items.isEmpty()) {
                            val listState = secondArg as ListScrollState
                            val lastIndex = items.size - 1
                            label = 1
                            if (listState.scrollToItem(lastIndex, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Animates the offset back to 0, then hides the controller and runs the callback.
            // Example: an offset of 120 animates by -120.
            17 -> {
                val controller = firstArg as DismissController
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val offset = controller.offset
                        label = 1
                        if (offset.animateBy(0.0f - offset.value, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (controller.visibility.state as MutableValue).value = false
                (secondArg as Runnable).run()
                return Unit
            }
            // Calls block with the target and this continuation, and returns its result directly,
            // including COROUTINE_SUSPENDED. A resumption returns the resumed value as the body's
            // result.
            18 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val block = firstArg as Function2<Any?, Any?, Any?>
                        val target = secondArg as ScopeTarget
                        // Set before the call, so a suspended block resumes into the label 1
                        // branch.
                        label = 1
                        return block.invoke(target, this)
                    }
                    1 -> {
                        Failure.check(sender0)
                        return sender0
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Same as case 18, but the block receives the value unpacked from the ValueBox.
            19 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val block = firstArg as Function2<Any?, Any?, Any?>
                        val boxed = (secondArg as ValueBox).value
                        label = 1
                        return block.invoke(boxed, this)
                    }
                    1 -> {
                        Failure.check(sender0)
                        return sender0
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Runs GestureDetection with the no-op callback and a GestureHandler for the target
            // inside coroutineScope. Completes with Unit when it returns.
            20 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val gestureScope = firstArg as GestureScope
                        val target = secondArg as GestureTarget
                        val handler = GestureHandler(target, 1)
                        label = 1
                        val callback = GestureDefaults.NO_OP
                        val detected = ScopeHelpers.coroutineScope(GestureDetection(gestureScope, null, null, callback, handler, null), this)
                        if (detected == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Drives the cursor alpha. It first stops any previous blink job, then either keeps
            // the cursor shown until cancelled or toggles it every 500 ms. Whatever ends it leaves
            // alpha at 0.
            21 -> {
                val blink = secondArg as CursorBlink
                val state = label
                when (state) {
                    0 -> {
                        Failure.check(sender0)
                        // Stop a previous blinker before starting this one.
                        val previous = firstArg as TaskHandle?
                        if (previous != null) {
                            label = 1
                            previous.cancel(null)
                            if (previous.join(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Failure.check(sender0)
                    // Labels 2 to 4 are stored inside the try below, and their resume handling is
                    // there too, so it sits under the same alpha cleanup.
                    2, 3, 4 -> {}
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    when (state) {
                        0, 1 -> {
                            // Labels 0 and 1 show the cursor. A non-animating cursor then waits
                            // forever at label 2.
                            blink.alpha.set(1.0f)
                            if (!blink.animate) {
                                label = 2
                                Delay.awaitCancellation(this)
                                return COROUTINE_SUSPENDED
                            }
                        }
                        2 -> {
                            Failure.check(sender0)
                            // awaitCancellation returning is reported as NothingValueException.
                            // The catch below hides the cursor and rethrows it.
                            throw NothingValueException()
                        }
                        4 -> {
                            Failure.check(sender0)
                            // Label 4 resumes after the hidden delay, so the cursor is shown
                            // again. The step then waits 500 ms with label 3.
                            blink.alpha.set(1.0f)
                        }
                    }
                    // Label 3 resumes after a shown delay. It goes straight into the loop, which
                    // hides the cursor.
                    if (state == 3) {
                        Failure.check(sender0)
                    } else {
                        label = 3
                        if (Delay.delay(500L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Toggle the cursor every 500 ms until cancelled.
                    do {
                        // label is set to 4 before the hidden delay and to 3 before the shown
                        // delay, so each resumption restores the opposite alpha. Trace: 4 shows,
                        // waits under label 3, then 3 hides and waits under label 4.
                        blink.alpha.set(0.0f)
                        label = 4
                        if (Delay.delay(500L, this) == COROUTINE_SUSPENDED) break
                        blink.alpha.set(1.0f)
                        label = 3
                    } while (Delay.delay(500L, this) != COROUTINE_SUSPENDED)
                    // The loop only leaves through a suspended delay, so the body reports
                    // suspension.
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    // Any exit by exception, cancellation included, leaves the cursor hidden.
                    blink.alpha.set(0.0f)
                    throw e
                }
            }
            // Runs a GestureLoop for the drag handler through forEachGesture, and completes with
            // Unit when it returns.
            22 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val gestureScope = firstArg as GestureScope
                        val loop = GestureLoop(secondArg as DragHandler, null, 0)
                        label = 1
                        if (ComposeHelpers.forEachGesture(gestureScope, loop, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Starts collectForever and reports suspension without looking at its result. A
            // resumption at label 1 is rejected by Errors.nothingValue.
            23 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val source = firstArg as StateSource
                        val collector = secondArg as StateCollector
                        label = 1
                        FlowHelpers.collectForever(source, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Failure.check(sender0)
                        Errors.nothingValue()
                    }
                    else -> Errors.fail("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            // Collects the event stream through ForwardingCollector(2). If collection ends,
            // Errors.nothingValue is reached instead of a normal result.
            24 -> {
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val stream: StreamSource = firstArg as EventStream
                        val collector = ForwardingCollector(2, secondArg as EventConsumer)
                        label = 1
                        if (stream.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Failure.check(sender0)
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Errors.nothingValue()
                return null
            }
            // Reads the response body into an ImageSource. It returns a FetchResult with that
            // source, a MIME type derived from the fetcher's URL and the Content-Type header, and
            // DataOrigin.NETWORK.
            26 -> {
                val fetcher = secondArg as HttpFetcher
                val response = firstArg as HttpResponse
                val source: Any?
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        val body = response.body
                        // A response without a body goes to Errors.fail before any read is
                        // started.
                        if (body == null) {
                            Errors.fail("body == null")
                            return null
                        }
                        // Stored before suspending so that the label 1 step can still read the
                        // response headers.
                        firstArg = response
                        label = 1
                        source = HttpFetcher.readBody(fetcher, body, this)
                        if (source == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Failure.check(sender0)
                        source = sender0
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val imageSource = source as ImageSource
                val mimeType = HttpFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                val origin = DataOrigin.NETWORK
                return FetchResult(imageSource, mimeType, origin)
            }
            else -> {
                // Every caseId that create maps to 29 ends here. This case launches a
                // BackgroundBlock job in the given scope and runs loader.load. The job is
                // cancelled after the load returns or throws, and the load's result is returned.
                val job: TaskHandle
                val outcome: Any?
                when (label) {
                    0 -> {
                        Failure.check(sender0)
                        // The launched job only lives as long as the load.
                        job = Launcher.launch(firstArg as CoroutineScope, null, null, BackgroundBlock(2, null), 3)
                        outcome = try {
                            val loader = secondArg as Loader
                            // The job replaces the scope in firstArg so that the resumed step can
                            // cancel it.
                            firstArg = job
                            label = 1
                            loader.load(this)
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                        if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        job = firstArg as TaskHandle
                        outcome = try {
                            Failure.check(sender0)
                            sender0
                        } catch (e: Throwable) {
                            // A failed resumed load also cancels the job before the error
                            // propagates.
                            job.cancel(null)
                            throw e
                        }
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                job.cancel(null)
                return outcome
            }
        }
    }

    /**
     * Runs the callback through the observed state's scroll at MutationPriority.UserInput, and
     * completes with Unit once scroll returns.
     */
    private fun requestUserInput(sender: Any?): Any? {
        when (label) {
            0 -> {
                Failure.check(sender)
                val dispatcher = (firstArg as ObserverBinding).state
                val callback = secondArg as Function2<Any?, Any?, Any?>
                label = 1
                val o2 = dispatcher.scroll(MutationPriority.UserInput, callback, this)
                if (o2 == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> Failure.check(sender)
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Waits 1000 ms. If the body is still running then, it logs the missing callbacks and sends
     * ConstraintUnmet(7) into the channel without suspending.
     */
    private fun awaitNetworkCallback(sender: Any?): Any? {
        when (label) {
            0 -> {
                Failure.check(sender)
                label = 1
                val o = Delay.delay(1000L, this)
                if (o == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> Failure.check(sender)
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        Logger.get().debug(NetworkConstraintLog.TAG,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
        (secondArg as WorkConstraintsTracking).trySend(ConstraintUnmet(7))
        return Unit
    }

    /**
     * Receives pointer samples from clipboardOwner.samples while the outer scope is active and
     * passes each one to processSample with two density-converted values. pendingJob is set to
     * null on every way out: inactive scope, normal end or exception.
     */
    private fun runProgressAnimation(sender: Any?): Any? {
        val clipboardOwner = secondArg as ClipboardOwner
        val outerScope: CoroutineScope
        var sample: Any? = sender
        val state = label
        when (state) {
            0 -> {
                Failure.check(sender)
                outerScope = firstArg as CoroutineScope
            }
            // On resume, Failure.check is left to the try below so that a failure still clears
            // pendingJob.
            1, 2 -> outerScope = firstArg as CoroutineScope
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        try {
            if (state == 1) {
                Failure.check(sender)
            } else {
                // A resume at label 2 means processSample finished. The scope is checked again
                // before the next receive.
                if (state == 2) {
                    Failure.check(sender)
                }
                // An inactive scope at start clears pendingJob and ends with Unit before receiving
                // anything.
                if (!CoroutineHelpers.isActive(outerScope.coroutineContext)) {
                    clipboardOwner.pendingJob = null
                    return Unit
                }
                firstArg = outerScope
                label = 1
                sample = SampleChannel.receive(clipboardOwner.samples, this)
                if (sample == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            // Handle each received sample, then wait for the next one while the scope is active.
            while (true) {
                val value = sample as PointerSample
                // Both values are converted with the current density on every iteration, so a
                // density change applies to the next sample.
                val min = clipboardOwner.density.toPx(6.0f)
                val max = clipboardOwner.density.toPx(1.0f)
                val dispatcher = clipboardOwner.scrollState
                firstArg = outerScope
                label = 2
                val o = ClipboardOwner.processSample(clipboardOwner, dispatcher, value, min, max, this)
                if (o == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

                // After each processed sample, an inactive scope ends the loop without receiving
                // again.
                if (!CoroutineHelpers.isActive(outerScope.coroutineContext)) break

                firstArg = outerScope
                label = 1
                sample = SampleChannel.receive(clipboardOwner.samples, this)
                if (sample == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        } catch (thrown: Throwable) {
            clipboardOwner.pendingJob = null
            throw thrown
        }

        clipboardOwner.pendingJob = null
        return Unit
    }

    /**
     * Builds a fresh body through create with p2 as the continuation and p1 as the argument, then
     * runs it with Unit as the first result. For cases 3, 21, 23 and 24 the caller gets
     * COROUTINE_SUSPENDED whatever invokeSuspend returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val body = create(p2 as Continuation<*>?, p1) as SuspendBody
        return when (caseId) {
            // These bodies never complete normally.
            3, 21, 23, 24 -> {
                body.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> body.invokeSuspend(Unit)
        }
    }

    /**
     * Copies the captured values into a new body with the given continuation. Cases 3, 4, 7, 9,
     * 12, 13, 25 and 26 keep secondArg and take the lambda argument as firstArg. Every other case
     * from 0 to 28 copies both values. Any caseId outside 0 to 28 becomes case 29, with the
     * argument in firstArg, which invokeSuspend handles in its default branch.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val continuation = completion as Continuation<Any?>?
        return when (caseId) {
            // These bodies receive the lambda argument instead of a captured first value.
            3, 4, 7, 9, 12, 13, 25, 26 -> {
                val body = SuspendBody(secondArg, continuation, caseId)
                body.firstArg = value
                body
            }
            in 0..28 -> SuspendBody(firstArg, secondArg, continuation, caseId)
            else -> {
                // Case 29 is not in the when of invokeSuspend, so these bodies run the default
                // load-with-job branch.
                val body = SuspendBody(secondArg, continuation, 29)
                body.firstArg = value
                body
            }
        }
    }
}
