/*
 * Holds four shared composable lambdas and a string decoder. Each lambda wraps one of the empty
 * SingletonContent objects, and ThemedScaffold uses them as its default slots. The decoder reads a
 * key table that is built on first use and kept in decodeTable.
 */
package app.composables

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer

internal object ComposableSingletonsKt {
  @JvmField
  public var decodeTable: CharArray? = null

  /**
   * Each lambda is built once, when the object initializes, with tracking off, so every defaulted
   * call reuses the same instance.
   */
  public var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -693829874,
        false,
        SingletonContentOne,
  ) as Function2<Composer, Int, Unit>
    private set

  public var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        709549054,
        false,
        SingletonContentTwo,
  ) as Function2<Composer, Int, Unit>
    private set

  public var `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -839128545,
        false,
        SingletonContentThree,
  ) as Function2<Composer, Int, Unit>
    private set

  public var `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -613615074,
        false,
        SingletonContentFour,
  ) as Function2<Composer, Int, Unit>
    private set

  // Decodes a string by XOR-ing each char with a lazily generated key table.
  @JvmStatic
  public fun decode(encoded: String): String {
    // The table is built only on the first call and then shared by every later call. Each entry
    // stays within 0 to 62 because of the modulo.
    if (decodeTable == null) {
      val table = CharArray(32767)
      decodeTable = table
      var seed = 3
      for (index in 0 until 32767) {
        seed = (seed + (seed xor index) + 30) % 63
        table[index] = seed.toChar()
      }
    }

    val table: CharArray = decodeTable!!
    val decoded = CharArray(encoded.length)
    val source: CharArray = encoded.toCharArray()
    // encoded must be no longer than 32767 chars, the table length, because each position indexes
    // the table directly.
    for (index in 0 until encoded.length) {
      decoded[index] = (decoded[index].code + (source[index].code xor table[index].code)).toChar()
    }
    return String(decoded)
  }
}
