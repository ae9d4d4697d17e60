/*
 * Holds one player's profile, presence and block relationship for the social player lists. The
 * secondary constructor builds an instance from only the evidences and the block status. The
 * companion's decodeText XORs strings against a lazily built key table stored in a shared static
 * field.
 */
package social.player

import social.manager.BlockStatus

data class SocialPlayer(
    val id: String,
    val handle: String?,
    val avatarUrl: String?,
    val status: PlayerAvailability,
    val socialEvidences: List<Any>,
    val socialRelationship: BlockStatus,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val blockedTimestamp: Long?,
) {
    /**
     * Only socialEvidences and socialRelationship come from the arguments. The id, handle and
     * avatar are fixed strings, the status is always Away, and presence and timestamp are null.
     */
    constructor(
        list: List<Any>,
        blockedStatus: BlockStatus,
    ) : this(
        id = "1",
        handle = "name",
        avatarUrl = "handle",
        status = PlayerAvailability.Away,
        socialEvidences = list,
        presenceAppTitle = null,
        presenceAppId = null,
        socialRelationship = blockedStatus,
        blockedTimestamp = null,
    )

    /** The handle as the report sheet names the player: without a leading '@'. */
    val handleWithoutAt: String? get() = handle?.removePrefix("@")



    companion object {
        // Stays null until the first decodeText call fills it. It is then reused by every later
        // call.
        @JvmField
        var xorKeyTable: CharArray? = null

        // XORs each char with a key table that is built on first use
        @JvmStatic
        fun decodeText(encodedValue: String): String {
            val currentXorKeyTable = xorKeyTable
            if(currentXorKeyTable == null) {
                // Each entry is taken mod 63, so it lies in 0..62. Strings longer than 32767 chars
                // index past the table and throw.
                xorKeyTable = CharArray(32767)
                var keyIndexH = 3
                for(i in 0 until 32767) {
                    keyIndexH = (keyIndexH + (keyIndexH xor i) + 29) % 63
                    xorKeyTable!![i] = keyIndexH.toChar()
                }
            }
            val encodedChars = CharArray(encodedValue.length)
            val keyValueChars = encodedValue.toCharArray()
            for (i in encodedValue.indices) {
                // encodedChars starts zeroed, so each output char equals the input char XOR the
                // table entry at the same index.
                encodedChars[i] = (encodedChars[i].code + (keyValueChars[i].code xor xorKeyTable!![i].code)).toChar()
            }
            return String(encodedChars)
        }
    }
}
