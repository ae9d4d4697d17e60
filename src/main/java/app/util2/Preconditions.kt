package app.util2

/**
 * Precondition hook that ignores [condition] and never throws.
 */
inline fun require(condition: Boolean) {}
