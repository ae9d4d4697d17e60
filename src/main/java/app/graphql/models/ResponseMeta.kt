/*
 * Response meta holding a __typename, a nullable AccountHolder success and a nullable ErrorPayload
 * failure.
 */
package app.graphql.models

import yc.AccountHolder

data class ResponseMeta(val __typename: String, val onSuccess: AccountHolder?, val onFailure: ErrorPayload?)
