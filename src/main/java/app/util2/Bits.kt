/*
 * Calls body once for each set bit, lowest first. The index passed is a running count of set bits,
 * so 0b1010 gives (2, 0) and then (8, 1).
 */
package app.util2

inline fun Int.forEachSetBit(body: (mask: Int, index: Int) -> Unit) {
    var index = 0
    var bits = this
    while (bits != 0) {
        val mask = bits.takeLowestOneBit()
        body(mask, index)
        index++
        bits = bits xor mask
    }
}
