/*
 * Access grant: an optional expiry epoch stored as a Double, an optional renewed token, and
 * required Limits.
 */
package app.graphql.model

import app.graphql.data.Limits
import model.RenewedAccessToken

data class Access(val ngpTokenExpirationEpoch: Double?, val renewedAccessToken: RenewedAccessToken?, val limits: Limits)
