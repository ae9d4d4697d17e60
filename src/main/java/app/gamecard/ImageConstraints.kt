package app.gamecard

import androidx.constraintlayout.compose.e1_2
import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.k0_2

/**
 * Has no fields used by invoke, so one shared instance serves every card.
 */
internal object ImageConstraints :  (h_2) -> Unit {
    private var keyTable : CharArray? = null

    // Builds the XOR key table once and decodes the input with it
    fun decrypt(input: String): String {
        var table = keyTable

        if (table == null) {
            // 32767 entries, so inputs longer than that throw ArrayIndexOutOfBoundsException.
            table = CharArray(Short.MAX_VALUE.toInt())
            var d = 3
            for (i in table.indices) {
                // The terms are never negative, so each entry lies in 0..62.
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

    override fun invoke(p1: h_2) {
        k0_2.a_2.a(p1.H(), p1.x().n(), 0f, 0f, 6, null)
        e1_2.a_2.a(p1.F(), p1.x().l(), 0f, 0f, 6, null)
        e1_2.a_2.a(p1.t(), p1.x().i(), 0f, 0f, 6, null)
    }
}
