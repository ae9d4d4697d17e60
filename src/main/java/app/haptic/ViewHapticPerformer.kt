/*
 * Maps the two known HapticFeedbackType values to the matching platform HapticFeedbackConstants
 * and asks the wrapped View to perform them; any other value is silently ignored.
 */
package app.haptic

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticPerformer(
    private val view: View
) : HapticPerformer {
    override fun perform(hapticFeedbackType: HapticFeedbackType) {
        when (hapticFeedbackType) {
            HapticFeedbackType.LongPress ->
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            HapticFeedbackType.TextHandleMove ->
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)

            else -> {}
        }
    }
}
