/*
 * A Mode holding an isOpen flag that defaults to true. The companion decrypts prefix when the
 * class loads, and toString appends the flag and ')' to it.
 */
package app.model

data class Expanded(private val isOpen: Boolean = true): Mode() {

	companion object {

		private lateinit var prefix: String

		@JvmStatic
		fun initStrings(second: Boolean) {
			if (second) initStrings(false)
			prefix = JsonPayload.decrypt("")
		}
		init { initStrings(false) }
	}

	override fun toString(): String = StringBuilder(prefix).append(isOpen).append(')').toString()
}
