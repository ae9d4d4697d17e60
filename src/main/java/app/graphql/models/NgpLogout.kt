/*
 * Mutation result data wrapping an optional LogoutResult.
 */
package app.graphql.models

import app.graphql.model.LogoutResult
import com.apollographql.apollo3.api.Mutation

data class NgpLogout(val ngpLogout: LogoutResult?) : Mutation.Data
