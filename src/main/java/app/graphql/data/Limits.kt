/*
 * Holds a type name with optional NgpLimits and an optional ErrorResult error payload.
 */
package app.graphql.data

import app.graphql.models.ErrorResult

data class Limits(val typename: String, val ngpLimits: NgpLimits?, val errorPayload: ErrorResult?)
