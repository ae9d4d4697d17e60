/*
 * Error holding a non-null ErrorCause and an optional LocalizedString2 text.
 */
package app.graphql.models

import app.graphql.model.LocalizedString2
import app.graphql.types.ErrorCause

data class ErrorPayload(val cause: ErrorCause, val localizedString: LocalizedString2?)
