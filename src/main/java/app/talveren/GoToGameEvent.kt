/*
 * Singleton event whose string form is "GoToGame", emitted by ViewEventHandler.onDismiss.
 */
package app.talveren

data object GoToGameEvent: AbstractBridge() {
    override fun toString(): String {
        return "GoToGame"
    }
}
