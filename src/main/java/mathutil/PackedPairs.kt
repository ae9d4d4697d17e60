/*
 * Stores two 32-bit values in one Long, with the first argument in the high 32 bits and the second
 * in the low 32 bits. Floats are stored by their raw bit patterns, so they unpack exactly.
 */
package mathutil

/**
 * Packs two 32-bit values into one 64-bit value and unpacks them.
 */
object PackedPairs {

    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val intVal1: Long = val1.toBits().toLong()
        val intVal2: Long = val2.toBits().toLong()
        // Masking the low half keeps a negative value's sign extension out of the high bits.
        return intVal2 and 0xFFFFFFFFL or (intVal1 shl 32)
    }

    @JvmStatic
    fun packInts(hi: Int, lo: Int): Long = (hi.toLong() shl 32) or (lo.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun highFloat(packedFloats: Long): Float = Float.fromBits((packedFloats shr 32).toInt())

    @JvmStatic
    fun lowFloat(packedFloats: Long): Float = Float.fromBits((packedFloats and 0xFFFFFFFFL).toInt())

    /**
     * The arithmetic shift copies the sign bit, but toInt keeps only the low 32 bits, so negative
     * high values come back unchanged.
     */
    @JvmStatic
    fun highInt(packedInt: Long): Int = (packedInt shr 32).toInt()

    @JvmStatic
    fun lowInt(packedInt: Long): Int = (packedInt and 0xFFFFFFFFL).toInt()
}
