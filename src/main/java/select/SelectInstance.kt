package select

import kotlin.coroutines.CoroutineContext

/**
 * [SelectInstance] represents an instance of the whole `select` statement,
 * whose clauses try to get selected through [trySelect].
 */
interface SelectInstance<in R> {
    /**
     * Returns the context for this `select` invocation.
     */
    val context: CoroutineContext

    /**
     * Tries to select the clause identified by [clauseObject].
     * Returns `true` on success, `false` otherwise.
     *
     * @param clauseObject signature of the clause which requests to be selected.
     * @param result result of the clause's processing.
     */
    fun trySelect(clauseObject: Any?, result: Any?): Boolean
}
