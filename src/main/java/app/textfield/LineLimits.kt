package app.textfield

/** How many lines a text field shows. */
sealed class LineLimits
