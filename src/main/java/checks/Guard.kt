package checks

import guards.InputGuard

/** The same value check as InputGuard, as an extension. */
fun Any?.guard() = InputGuard.check(this)
