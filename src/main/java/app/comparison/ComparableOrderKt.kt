package app.comparison

/** Compares two nullable [Comparable] objects in natural order, where `null` value is considered less than any other value. */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = when {
    // The identity check comes first, so two nulls give 0 and the same instance never reaches
    // compareTo.
    a === b -> 0
    a === null -> -1
    b === null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

/** Returns a comparator that compares [Comparable] objects in natural order.  */
fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> = NaturalOrderComparator as Comparator<T>
