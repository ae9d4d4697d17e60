package app.haptic

/**
 * Callers request feedback by type and do not need to hold a View.
 */
interface HapticPerformer {
    /**
     * Performs the hapticFeedbackType
     *
     * @param hapticFeedbackType The type of haptic feedback to perform.
     */
    fun perform(hapticFeedbackType: HapticFeedbackType)
}
