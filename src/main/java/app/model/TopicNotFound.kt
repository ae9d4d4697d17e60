/*
 * An Action naming a topic, rendered as a decrypted prefix, then the name, then ')'.
 */
package app.model

data class TopicNotFound(val topicName: String): Action() {

	companion object {

		private lateinit var prefix: String
		private lateinit var topicNameMessage: String

		@JvmStatic
		fun initStrings(second: Boolean) {
			if (second) initStrings(false)
			prefix = JsonPayload.decrypt("")
			topicNameMessage = JsonPayload.decrypt("")
		}
		/**
		 * Runs when the class is initialised, before any toString call can read prefix.
		 */
		init { initStrings(false) }
	}
	override fun toString(): String = StringBuilder(prefix).append(topicName).append(')').toString()

}
