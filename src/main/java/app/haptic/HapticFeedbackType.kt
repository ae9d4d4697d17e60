package app.haptic

/**
 * Any Int can be wrapped. Only the constants below are recognised, and toString prints "Invalid"
 * for the rest.
 */
@JvmInline
value class HapticFeedbackType(private val value: Int) {

    /**
     * Companion object to hold defined integer constants for [HapticFeedbackType].
     *
     * This object provides a set of predefined values that can be used to
     * specify different types of haptic feedback. These values are intended to be used
     * with the [HapticFeedbackType] inline class.
     */
    companion object {

        val LongPress: HapticFeedbackType
            get() = HapticFeedbackTypes.LongPress
        val TextHandleMove: HapticFeedbackType
            get() = HapticFeedbackTypes.TextHandleMove

        /**
         * This is built anew on every read. A new constant must be added here and to toString.
         */
        val all: List<HapticFeedbackType>
            get() = listOf(
                LongPress,
                TextHandleMove
            )
    }

    /**
     * Returns a string representation of the specified haptic feedback type.
     */
    override fun toString() =
        when (value) {
            LongPress.value -> "LongPress"
            TextHandleMove.value -> "TextHandleMove"
            else -> "Invalid"
        }
}
