/*
 * Wraps a JSONObject and provides the decrypt routine that the other model companions call to fill
 * their label strings when each class loads.
 */
package app.model

import org.json.JSONObject

data class JsonPayload(@JvmField val json: JSONObject) {

	companion object {

		private lateinit var prefix: String
		private lateinit var nullMessage: String

		@JvmField
		var keyTable: CharArray? = null

		@JvmStatic
		fun initStrings(second: Boolean) {
			if (second) initStrings(false)
			prefix = decrypt("")
			nullMessage = decrypt("")
		}
		init { initStrings(false) }

		// Builds the key table on first use, then XORs each character with it
		@JvmStatic
		fun decrypt(text: String): String {
			val pkt = text.toCharArray()
			// The 32767-character key is built on the first call and cached in keyTable. Each
			// entry is a running seed kept in 0..62 by the modulus.
			val key = keyTable ?: CharArray(32767).also {
				keyTable = it
				var seed = 3
				for (i in it.indices) {
					seed = (seed + (seed xor i) + 44) % 63
					it[i] = seed.toChar()
				}
			}
			// Character n is XORed with key[n], so input must be at most 32767 characters.
			// Applying decrypt twice returns the original text.
			return CharArray(text.length) {
				var char = pkt[it]
				char = (char.code xor key[it].code).toChar()
				char
			}.let { String(it) }
		}
	}
	override fun toString(): String = StringBuilder(prefix).append(json).append(')').toString()
}
