package bottomsheet

import social.player.SocialPlayer

/** Whether a screen's player sheet shows, and for whom. */
sealed interface BottomSheetState

object HiddenBottomSheetState : BottomSheetState

data class ShownBottomSheetState(val socialPlayer: SocialPlayer) : BottomSheetState
