/*
 * Pairs each blob conflict choice with an integer code; fromValue maps 0 or 1 back and throws
 * IndexOutOfBoundsException for any other code.
 */
package com.netflix.games.storage.blobs

import androidx.annotation.Keep

@Keep
public enum class ConflictResolution(public val value: Int) {
  KEEP_LOCAL(0),
  KEEP_REMOTE(1);

  @Keep
  public companion object {
    @JvmStatic
    public fun fromValue(`value`: Int): ConflictResolution = when (value) {
        0 -> KEEP_LOCAL
        1 -> KEEP_REMOTE
        else -> throw IndexOutOfBoundsException("Invalid value $value for ConflictResolution")
    }
  }
}
