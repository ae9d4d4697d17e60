package app.model

/** The social panel's mode: [Expanded] or [Collapsed]. */
sealed class Mode
