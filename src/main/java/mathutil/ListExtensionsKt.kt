/*
 * Provides list helpers that loop by index instead of creating an iterator. Being inline, each
 * lambda is copied into its call site. Each helper walks the list front to back, except
 * forEachReversed and findLastMatch, which walk it back to front.
 */
package mathutil

inline fun <T> List<T>.allMatch(predicate: (T) -> Boolean): Boolean {
    for (i in 0 until size) if (!predicate(this[i])) return false
    return true
}

inline fun <T> List<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
    for (i in 0 until size) if (predicate(this[i])) return true
    return false
}

inline fun <T> List<T>.findFirst(predicate: (T) -> Boolean): T? {
    for (i in 0 until size) {
        val item = this[i]
        if (predicate(item)) return item
    }
    return null
}

inline fun <T> List<T>.forEachItem(action: (T) -> Unit) {
    for (i in 0 until size) action(this[i])
}

inline fun <T> List<T>.forEachIndexed(action: (Int, T) -> Unit) {
    for (i in indices) action(i, this[i])
}

inline fun <T> List<T>.forEachReversed(action: (T) -> Unit) {
    // For an empty list the range runs from -1 down to 0, so it has no steps and the action never
    // runs.
    for (i in size - 1 downTo 0) action(this[i])
}

inline fun <T> List<T>.findLastMatch(predicate: (T) -> Boolean): T? {
    for (i in size - 1 downTo 0) {
        val item = this[i]
        if (predicate(item)) return item
    }
    return null
}

inline fun <T, R> List<T>.mapList(transform: (T) -> R): List<R> {
    // The result list is presized to the source size, so adding items never grows it.
    val result = ArrayList<R>(size)
    for (i in 0 until size) result.add(transform(this[i]))
    return result
}

inline fun <T, R, C : MutableCollection<in R>> List<T>.mapTo(
    destination: C,
    transform: (T) -> R
): C {
    for (i in 0 until size) destination.add(transform(this[i]))
    return destination
}

inline fun <T, R : Comparable<R>> List<T>.maxByValue(selector: (T) -> R): T? {
    // An empty list returns null, because there is no first element to seed the running maximum.
    if (isEmpty()) return null
    var maxItem = this[0]
    var maxValue = selector(maxItem)
    for (i in 1..lastIndex) {
        val item = this[i]
        val value = selector(item)
        // The strict comparison keeps the earliest of equal maxima; for selector values [3, 5, 5],
        // the element at index 1 is returned.
        if (maxValue < value) {
            maxItem = item
            maxValue = value
        }
    }
    return maxItem
}

inline fun <T> List<T>.sumOfInts(selector: (T) -> Int): Int {
    var sum = 0
    for (i in 0 until size) sum += selector(this[i])
    return sum
}
