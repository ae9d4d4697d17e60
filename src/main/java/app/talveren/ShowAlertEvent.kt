package app.talveren

/** Emitted for onAction: the web page asks for [alertObject] to be shown. */
data class ShowAlertEvent(val alertObject: AlertObject) : AbstractBridge()
