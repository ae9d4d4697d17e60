/*
 * Error holding a non-null cause, an optional ValueHolder message and a type name.
 */
package app.graphql.models

import app.graphql.data.ValueHolder
import app.graphql.types.ErrorCause

data class ErrorResult(val cause: ErrorCause, val message: ValueHolder?, val typename: String)
