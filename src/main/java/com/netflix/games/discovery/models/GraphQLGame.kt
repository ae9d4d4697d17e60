package com.netflix.games.discovery.models

import catalog.GameSummary
import app.catalog.model.OnPress2 as PinotOnPress
import app.catalog.model.SubGame

/**
 * Copies commonly used fields out of gameSummary once, at construction.
 */
data class GraphQLGame(
        val gameSummary: GameSummary,
        val artworkUrl: String?,
        val pinotOnPress: PinotOnPress?,
        val trackingInfo: GameTrackingInfo,
) {
    val gameId: Int = gameSummary.gameId
    val title: String = gameSummary.title
    /**
     * A null synopsis becomes an empty string.
     */
    val synopsis: String = gameSummary.synopsis ?: ""
    /**
     * Null when images is null or empty.
     */
    val firstImageUrl: String? = gameSummary.images?.firstOrNull()?.url
    val displayArtworkUrl: String? = artworkUrl
    val metadata: SubGame = gameSummary.details.subGame
    val unifiedEntityId: String = trackingInfo.unifiedEntityId

    /**
     * The shared key table is created on the first call and reused after that.
     */
    companion object {
        // Cached XOR key table, built on first use
        @JvmField
        var xorKeyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each character with the key table entry at the same index.
         */
        @JvmStatic
        fun decryptString(encryptedString: String): String {
            // Check if we have a cached key table, create one if not
            if (xorKeyTable == null) {
                // 32767 entries, so an input longer than that throws IndexOutOfBoundsException.
                xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var tempKey = 3
                for (x in xorKeyTable!!.indices) {
                    // tempKey is never negative, so each entry falls in 0..62.
                    tempKey = (tempKey + (tempKey xor x) + 84) % 63
                    xorKeyTable!![x] = tempKey.toChar()
                }
            }
            // Allocate a new array for the decoded output
            val decodedQuery = CharArray(encryptedString.length)

            // XOR is its own inverse, so running the output through this again gives back the
            // input.
            for (y in encryptedString.indices) {
                // XOR each input character with the key table entry at the same index
                decodedQuery[y] = (encryptedString[y].code xor xorKeyTable!![y].code).toChar()
            }

            return String(decodedQuery)
        }
    }
}
