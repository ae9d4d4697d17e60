/*
 * An Action that reports a failure for a named topic along with a reason. Although reason is
 * private, it still takes part in equals, hashCode and the rendered text.
 */
package app.model

data class TopicError( val topicName: String,private val reason: String): Action() {

	companion object {

		private lateinit var prefix: String
		private lateinit var separator: String
		private lateinit var topicNameMessage: String
		private lateinit var reasonMessage: String

		@JvmStatic
		fun initStrings(second: Boolean) {
			if (second) initStrings(false)
			prefix = JsonPayload.decrypt("")
			separator = JsonPayload.decrypt("")
			topicNameMessage = JsonPayload.decrypt("")
			reasonMessage = JsonPayload.decrypt("")
		}
		init { initStrings(false) }
	}

	/**
	 * The output is prefix, topicName, separator, reason, then ')'.
	 */
	override fun toString(): String = StringBuilder(prefix)
		.append(topicName).append(separator).append(reason)
		.append(')').toString()

}
