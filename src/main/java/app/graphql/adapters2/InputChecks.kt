package app.graphql.adapters2

import guards.InputGuard

/** The value check of the input adapters that write nothing, as an extension. */
internal fun Any?.requireInput() = InputGuard.check(this)
