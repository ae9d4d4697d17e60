/*
 * Error holding an optional CodeValue reason and an optional LocalizedError text.
 */
package app.graphql.model

import app.graphql.types.CodeValue
import yc.LocalizedError

data class ErrorPayload(val reason: CodeValue?, val localizedString: LocalizedError?)
