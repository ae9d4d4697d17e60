package gameplay

import platform.GamePlayNotificationType

/** The game-play session notification registered first with the notification manager. */
class GamePlaySessionHandler(val type: GamePlayNotificationType, val info: GamePlaySessionInfo)
