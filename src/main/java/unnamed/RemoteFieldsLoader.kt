/*
 * Loads data for query from repository.source and publishes it into MutableValue holders, with
 * kind choosing which fetch runs and how its result is written. invoke maps kind to a fresh
 * instance: 0 and 3 go through the constructor that carries stateFlow, the others through the one
 * that does not, and anything outside 0 to 5 becomes 6. Each branch of invokeSuspend is a two-step
 * state machine. Label 0 makes the suspending call, and if that call suspends, the label 1 resume
 * picks up the result together with the flow saved in stateFlow before writing.
 */
package unnamed

import java.util.ArrayList

class remoteFieldsLoader : SuspendBlock, SingleArgFunction {
    /**
     * Selects the fetch: 0 a value, 1 a detail, 2 a list, 3 a record, 4 one entry matched by id, 5
     * entries matched by parentId, and 6 an entry followed by a model update.
     */
    val kind: Int
    val repository: AppViewModel
    val query: String
    var label = 0

    // also keeps the target flow while the call is suspended
    var stateFlow: MutableValue<Any?>? = null
    /**
     * Receives the result for kinds 1, 2, 4, 5 and 6. For kinds 0 and 3 it instead receives a
     * Boolean that is true when the fetched value is null.
     */
    val flow: MutableValue<Any?>

    constructor(
        repository: AppViewModel,
        query: String,
        flow: MutableValue<Any?>,
        completion: ContinuationRef,
        kind: Int
    ) : super(1, completion) {
        this.kind = kind
        this.repository = repository
        this.query = query
        this.flow = flow
    }

    /**
     * Used for kinds 0 and 3, which write their result through stateFlow, so that value must be
     * non-null or the later !! throws.
     */
    constructor(
        kind: Int,
        repository: AppViewModel,
        completion: ContinuationRef,
        stateFlow: MutableValue<Any?>?,
        flow: MutableValue<Any?>,
        query: String
    ) : super(1, completion) {
        this.kind = kind
        this.repository = repository
        this.query = query
        this.stateFlow = stateFlow
        this.flow = flow
    }

    /**
     * Each call builds a new instance so that label starts at 0. Kinds 0 and 3 copy stateFlow
     * across; the other kinds leave it null until their first run stores target there.
     */
    override fun invoke(o: Any?): Any? {
        val completion = o as ContinuationRef
        return when (kind) {
            0 -> remoteFieldsLoader(0, repository, completion, stateFlow, flow, query)
                .invokeSuspend(UnitValue.INSTANCE)

            1 -> remoteFieldsLoader(repository, query, flow, completion, 1)
                .invokeSuspend(UnitValue.INSTANCE)

            2 -> remoteFieldsLoader(repository, query, flow, completion, 2)
                .invokeSuspend(UnitValue.INSTANCE)

            3 -> remoteFieldsLoader(3, repository, completion, stateFlow, flow, query)
                .invokeSuspend(UnitValue.INSTANCE)

            4 -> remoteFieldsLoader(repository, query, flow, completion, 4)
                .invokeSuspend(UnitValue.INSTANCE)

            5 -> remoteFieldsLoader(repository, query, flow, completion, 5)
                .invokeSuspend(UnitValue.INSTANCE)

            else -> remoteFieldsLoader(repository, query, flow, completion, 6)
                .invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val obj = SuspendState.COROUTINE_SUSPENDED
        // Starts as flow. For the kinds that save it in stateFlow before suspending, the label 1
        // branch restores it from there, because local variables do not survive a suspension.
        var target: MutableValue<Any?> = flow
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val c = repository.source
                        label = 1
                        // Kinds 0 and 3 do not store target in stateFlow, because they write
                        // through the stateFlow given at construction.
                        outcome = c.fetchValue(query, this)
                        if (outcome === obj) {
                            return obj
                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(outcome)
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: a null string stores null in stateFlow and true in flow, while a
                // non-null string is stored and flow gets false.
                val value = outcome as String?
                stateFlow!!.value = value
                flow.value = (value == null)
            }

            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val c = repository.source
                        stateFlow = target
                        label = 1
                        outcome = c.fetchDetail(query, this)
                        if (outcome === obj) {
                            return obj
                        }
                    }

                    1 -> {
                        // The saved flow is read before the failure check; if the call failed,
                        // throwOnFailure throws and nothing is written.
                        target = stateFlow!!
                        ResultChecks.throwOnFailure(outcome)
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.value = outcome as DetailResult?
            }

            2 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val c = repository.source
                        stateFlow = target
                        label = 1
                        outcome = c.fetchList(query, this)
                        if (outcome === obj) {
                            return obj
                        }
                    }

                    1 -> {
                        target = stateFlow!!
                        ResultChecks.throwOnFailure(outcome)
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                target.value = outcome as List<*>?
            }

            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val c = repository.source
                        label = 1
                        outcome = c.fetchRecord(query, this)
                        if (outcome === obj) {
                            return obj
                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(outcome)
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val record = outcome as RecordResult?
                stateFlow!!.value = record
                // Same pattern as kind 0: the record goes to stateFlow, and flow becomes true when
                // no record came back.
                flow.value = (record == null)
            }

            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val c = repository.source
                        stateFlow = target
                        label = 1
                        outcome = c.fetchAll(this)
                        if (outcome === obj) {
                            return obj
                        }
                    }

                    1 -> {
                        target = stateFlow!!
                        ResultChecks.throwOnFailure(outcome)
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var found: Any? = null
                // Keeps the first entry whose id equals query. With ids a and b and query b, entry
                // b is published.
                for (item in outcome as Iterable<*>) {
                    if ((item as LinkedEntry).id.equals(query)) {
                        found = item
                        break
                    }
                }
                // The cast accepts null, so a query with no match overwrites the previous value of
                // target with null.
                target.value = found as LinkedEntry?
            }

            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val c = repository.source
                        stateFlow = target
                        label = 1
                        outcome = c.fetchAll(this)
                        if (outcome === obj) {
                            return obj
                        }
                    }

                    1 -> {
                        target = stateFlow!!
                        ResultChecks.throwOnFailure(outcome)
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Collects every entry whose parentId equals query, in list order. With parentIds
                // p, q, p and query p, two entries are published; an empty list is published when
                // nothing matches.
                val list = ArrayList<Any?>()
                for (item in outcome as Iterable<*>) {
                    if ((item as LinkedEntry).parentId.equals(query)) {
                        list.add(item)
                    }
                }
                target.value = list
            }

            else -> {
                val saved: MutableValue<Any?>
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val c = repository.source
                        stateFlow = target
                        label = 1
                        outcome = c.fetchEntry(query, this)
                        if (outcome === obj) {
                            return obj
                        }
                        // On the path that did not suspend, target still holds the flow, so it is
                        // saved directly.
                        saved = target
                    }

                    1 -> {
                        saved = stateFlow!!
                        ResultChecks.throwOnFailure(outcome)
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                saved.value = outcome as EntryResult?
                val value = flow.value as EntryResult?
                if (value != null) {
                    repository.update(EntryMapper.toModel(value))
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
