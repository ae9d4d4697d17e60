/*
 * Singleton event whose string form is "Close", emitted by ViewEventHandler.onClose.
 */
package app.talveren

data object CloseEvent: AbstractBridge() {
    override fun toString(): String {
        return "Close"
    }
}
