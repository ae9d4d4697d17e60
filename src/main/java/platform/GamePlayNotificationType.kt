package platform

/** The type of the game-play session notification; one instance. */
class GamePlayNotificationType private constructor() {
    companion object {
        private val INSTANCE = GamePlayNotificationType()

        @JvmStatic
        fun instance(): GamePlayNotificationType = INSTANCE
    }
}
