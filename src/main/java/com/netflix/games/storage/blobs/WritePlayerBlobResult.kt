package com.netflix.games.storage.blobs

import androidx.annotation.Keep

/**
 * Describes the result of an attempt to write a blob, carrying a [Conflict] if one occurred.
 */
@Keep
public data class WritePlayerBlobResult
public constructor(
  public val conflict: Conflict?,
) {
  public companion object {
    /** Lazily built table of key characters used by [decode]. */
    @JvmField
    public var keyTable: CharArray? = null

    /** XORs each character of [s] with the key table entry at the same position. */
    @JvmStatic
    public fun decode(s: String): String {
      if (keyTable == null) {
        // Built on first call; strings longer than 32767 characters index past the table and
        // throw.
        keyTable = CharArray(32767)
        var key = 3
        for (index in 0 until 32767) {
          // The sum is never negative, so each key stays within 0..62.
          key = (key + (key xor index) + 120) % 63
          keyTable!![index] = key.toChar()
        }
      }
      val result = CharArray(s.length)
      val chars = s.toCharArray()
      for (index in 0 until s.length) {
        // result starts zeroed, so each output is the input char XOR its key.
        result[index] = (result[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
      }
      return String(result)
    }
  }
}
