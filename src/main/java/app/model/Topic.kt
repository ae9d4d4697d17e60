/*
 * Pairs a topic name with a CanonicalJson scope. Equality covers both fields, and toString writes
 * prefix, name, separator, scope and ')'.
 */
package app.model

import app.queue.CanonicalJson

data class Topic(@JvmField val name: String, @JvmField val scope: CanonicalJson) {

	companion object {

		private lateinit var separator: String
		private lateinit var nameMessage: String
		private lateinit var topicMessage: String

		private lateinit var prefix: String

		@JvmStatic
		fun initStrings(second: Boolean) {
			if (second) initStrings(false)
			separator = JsonPayload.decrypt("")
		nameMessage = JsonPayload.decrypt("")
		topicMessage = JsonPayload.decrypt("")
			prefix = JsonPayload.decrypt("")
		}
		init { initStrings(false) }
	}

	/**
	 * scope is appended through its own toString, so this text depends on how CanonicalJson
	 * renders.
	 */
	override fun toString(): String = StringBuilder(prefix)
		.append(name).append(separator).append(scope)
		.append(')').toString()

}
