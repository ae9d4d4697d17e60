/*
 * Singleton event whose toString returns "None", built like the other bridge events.
 */
package app.talveren

data object NoneEvent: AbstractBridge() {

    override fun toString(): String {
        return "None"
    }
}
