/*
 * Holds the same always-throwing InputGuard adapter methods, plus decodeString, which maps a
 * string to another of equal length by XOR with a lazily built, shared character table.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import guards.InputGuard

object InputOnlyAdapter8 : Adapter<InputGuard> {

    private const val MAX_VALUE = Short.MAX_VALUE.toInt()

    // Tabela de XOR criada na primeira chamada e reaproveitada depois
    @JvmField
    var decodeTable: CharArray? = null

    @JvmStatic
    fun decodeString(encoded: String): String {
        // The 32767-entry table is built on the first call and kept in decodeTable, so later calls
        // reuse it.
        if (decodeTable == null) {
            var seed = 3
            decodeTable = CharArray(MAX_VALUE).apply {
                for (i in indices) {
                    // Each entry depends on the previous seed and the index, and % 63 keeps every
                    // entry in 0..62. For i = 0, seed 3 gives (3 + 3 + 25) % 63 = 31.
                    seed = (seed + (seed xor i) + 25) % 63
                    this[i] = seed.toChar()
                }
            }
        }
        val table = decodeTable!!

        return CharArray(encoded.length).apply {
            val decodeChars = encoded.toCharArray()
            // Output chars start at zero, so += stores just the XOR. An input longer than 32767
            // chars throws ArrayIndexOutOfBoundsException on table[i].
            for (i in indices) this[i] += (decodeChars[i].code xor table[i].code)
        }.run { String(this) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputGuard {
        throw AdapterErrors.unsupportedAdapterError(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
            detail = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputGuard) {
        InputGuard.guard(value)
        // toJson sempre falha para este tipo de entrada
        throw NullPointerException()
    }
}
