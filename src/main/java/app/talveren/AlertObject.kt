package app.talveren

/** An alert that the web page asks the SDK to show. */
data class AlertObject(val title: String?, val message: String?)
