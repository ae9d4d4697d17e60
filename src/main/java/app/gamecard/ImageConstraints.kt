/*
 * Pins an item to the parent's top and links both horizontal sides to the parent's edges. Because
 * it takes no reference, GameCardContent builds this one object with no p1.o0 test, unlike the
 * other constraint blocks.
 */
package app.gamecard

import androidx.constraintlayout.compose.ConstrainScope

internal object ImageConstraints :  (ConstrainScope) -> Unit {
    private var keyTable : CharArray? = null

    // Builds the XOR key table once and decodes the input with it
    fun decrypt(input: String): String {
        var table = keyTable

        // keyTable lives on the shared object, so the first call to decrypt fills it for every
        // later caller.
        if (table == null) {
            table = CharArray(Short.MAX_VALUE.toInt())
            var d = 3
            for (i in table.indices) {
                d = (d + (d xor i) + 98) % 63
                table[i] = d.toChar()
            }
            keyTable = table
        }

        val galaxy = CharArray(input.length)
        for (i in input.indices) {
            galaxy[i] = (input[i].code xor table[i].code).toChar()
        }
        return String(galaxy)
    }

    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
    }
}
