/*
 * Natural-order comparator singleton; reversing it yields ReverseOrderComparator, and reversing
 * that returns here.
 */
package app.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
