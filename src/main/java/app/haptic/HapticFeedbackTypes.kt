package app.haptic

/**
 * ViewHapticPerformer matches these by equality and passes its own platform constants, so these
 * numbers never reach the View.
 */
object HapticFeedbackTypes {

    // Same value as HapticFeedbackConstants.LONG_PRESS.
    val LongPress: HapticFeedbackType = HapticFeedbackType(
        0
    )

    // Same value as HapticFeedbackConstants.TEXT_HANDLE_MOVE.
    val TextHandleMove: HapticFeedbackType = HapticFeedbackType(
        9
    )
}
