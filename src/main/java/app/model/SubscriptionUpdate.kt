/*
 * A Signal that carries a subscription id, an updatedAt Long, a JsonPayload and a Topic. The
 * companion decrypts its label strings once when the class loads, and toString joins the fields
 * with those labels.
 */
package app.model

data class SubscriptionUpdate(
	val subscriptionId: String,
	val updatedAt: Long,
	val data: JsonPayload,
	override val topic: Topic
) : Signal {

	companion object {

		private lateinit var dataMessage: String
		private lateinit var updatedAtLabel: String
		private lateinit var prefix: String
		private lateinit var idMessage: String
		private lateinit var dataLabel: String
		private lateinit var topicMessage: String
		private lateinit var topicLabel: String

		@JvmStatic
		fun initStrings(second: Boolean) {
			if (second) initStrings(false)
			dataMessage = JsonPayload.decrypt("")
			updatedAtLabel = JsonPayload.decrypt("")
			prefix = JsonPayload.decrypt("")
			idMessage = JsonPayload.decrypt("")
			dataLabel = JsonPayload.decrypt("")
			topicMessage = JsonPayload.decrypt("")
			topicLabel = JsonPayload.decrypt("")
		}
		init { initStrings(false) }
	}

	/**
	 * The id follows prefix directly. data and topic render through their own toString, so this
	 * output nests the JsonPayload and Topic text inside it.
	 */
	override fun toString(): String = StringBuilder(prefix)
		.append(subscriptionId).append(updatedAtLabel).append(updatedAt).append(dataLabel).append(data).append(topicLabel).append(topic)
		.append(')').toString()

}
