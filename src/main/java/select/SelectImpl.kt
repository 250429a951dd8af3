package select

import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.Segment
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Every change of state goes through a stateUpdater compare-and-set, so concurrent trySelect and invoke
 * calls have exactly one winner.
 */
class SelectImpl<R>(
    override val context: CoroutineContext
) : CancelHandler, SelectInstance<R>, Waiter {

    /**
     * The internal result handed over by the clause that got selected.
     */
    private var result: Any? = null

    /**
     * Current state of this select operation: the registration marker, a list of clause objects
     * to re-register, a waiting continuation, the selected clause, or the completed or cancelled marker.
     */
    @Volatile
    private var state: Any? = SelectSymbols.getSELECT_STARTED()

    /**
     * List of all registered clauses.
     */
    private var clauses: MutableList<Clause>? = mutableListOf()

    /**
     * Segment this select waits in.
     */
    private var segment: Any? = null

    /**
     * Index inside the stored segment.
     */
    private var indexInSegment: Int = 0

    /**
     * Returns the registered clause for [clauseObject], or null if there are no clauses.
     *
     * @throws IllegalStateException if no registered clause has this object.
     */
    private fun findClause(clauseObject: Any?): Clause? {
        var clause: Clause? = null
        // Returns null once invoke has cleared clauses, so the caller loops and sees the cancelled
        // state.
        for (it in clauses ?: return null) {
            if (it.token === clauseObject) {
                clause = it
                break
            }
        }
        // Reached only when clauses exist but none has this token, compared by identity.
        check(clause != null) { "Clause with object $clauseObject is not found" }
        return clause
    }

    // Returns 0 when selected, 1 when the clause object was queued for re-registration,
    // 2 when this select is cancelled and 3 when it is already selected or completed.
    private fun trySelectInternal(clauseObject: Any?, internalResult: Any?): Int {
        loop@ while (true) {
            val state = state
            when {
                // Waiting: try to select the clause and resume the continuation.
                state is CancellableContinuation<*> -> {
                    // Null here means invoke dropped the clauses after setting STATE_CANCELLED; the
                    // next pass returns 2.
                    val clause = findClause(clauseObject) ?: continue@loop
                    val onCancellationConstructor = clause.createOnCancellation(this, internalResult)
                    if (stateUpdater.compareAndSet(this, state, clause)) {
                        // Only the CAS winner writes result; it is reset to null and 2 is reported
                        // when the resume fails.
                        this.result = internalResult
                        return if (SelectSymbols.tryResume(state, onCancellationConstructor)) {
                            0
                        } else {
                            this.result = null
                            2
                        }
                    }
                }
                // Already completed or a clause is already selected.
                state == SelectSymbols.getSTATE_COMPLETED() || state is SelectImpl<*>.Clause -> return 3
                state == SelectSymbols.getSTATE_CANCELLED() -> return 2
                // Still in the registration phase: remember the clause object for re-registration.
                state == SelectSymbols.getSELECT_STARTED() -> {
                    // The first early request turns the start marker into a one-element list.
                    if (stateUpdater.compareAndSet(this, state, listOf(clauseObject))) return 1
                }
                // A new list is built each time so the CAS compares against an unchanged snapshot.
                state is List<*> -> {
                    if (stateUpdater.compareAndSet(this, state, state + clauseObject)) return 1
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    /**
     * Only code 0 counts; queued, cancelled and already-selected all give false.
     */
    override fun trySelect(clauseObject: Any?, internalResult: Any?): Boolean =
        trySelectInternal(clauseObject, internalResult) == 0

    fun trySelectResult(clauseObject: Any?, internalResult: Any?): SelectResult =
        SelectSymbols.toSelectResult(trySelectInternal(clauseObject, internalResult))

    inner class Clause {
        var token: Any? = null
        private var payload: Any? = null
        var onSelect: ((select: SelectInstance<*>, Any?, internalResult: Any?) -> ((Throwable) -> Unit)?)? = null

        var handle: Any? = null
        var mode: Int = 0

        fun createOnCancellation(select: SelectInstance<*>, internalResult: Any?): ((Throwable) -> Unit)? =
            onSelect?.invoke(select, payload, internalResult)

        fun dispose() {
            // Segment handles are released with the stored mode and the context; handles of any
            // other type are ignored.
            when (val handle = handle) {
                is Segment<*> -> handle.onCancellation(mode, null, context)
                is DisposableHandle -> handle.dispose()
            }
        }
    }

    /**
     * Marks this select as cancelled unless it has already completed,
     * then disposes the handles of all registered clauses.
     */
    override fun invoke(cause: Throwable?) {
        // Retries until the CAS wins. A completed select is left as is and its clauses are not
        // disposed.
        while (true) { // lock-free loop on state
            val curState = state
            if (curState === SelectSymbols.getSTATE_COMPLETED()) return
            if (stateUpdater.compareAndSet(this, curState, SelectSymbols.getSTATE_CANCELLED())) break
        }

        // Dispose all other handlers
        for (it in clauses ?: return) {
            it.dispose()
        }

        // Clear the result
        result = SelectSymbols.getSELECT_ALREADY_INVOKED()
        // From here on findClause returns null.
        clauses = null // help GC
    }

    /**
     * Remembers the segment and the index in it where this select waits.
     */
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        this.segment = segment
        indexInSegment = index
    }

    companion object {
        // The field name string must match the volatile state property.
        private val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SelectImpl::class.java, Any::class.java, "state")
    }
}
