/*
 * A Signal that carries only a Topic. Equality follows the Topic's name and scope, and toString
 * wraps the Topic's own text in prefix and ')'.
 */
package app.model

data class TopicRef(override val topic: Topic): Signal {

	companion object {

		private lateinit var topicMessage: String

		private lateinit var prefix: String

		@JvmStatic
		fun initStrings(second: Boolean) {
			if (second) initStrings(false)
			topicMessage = JsonPayload.decrypt("")
			prefix = JsonPayload.decrypt("")
		}
		init { initStrings(false) }
	}

	override fun toString(): String = StringBuilder(prefix).append(topic).append(')').toString()
}
