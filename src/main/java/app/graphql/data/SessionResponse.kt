/*
 * Mutation result data wrapping one non-null Infos value.
 */
package app.graphql.data

import app.graphql.model.Infos
import com.apollographql.apollo3.api.Mutation

data class SessionResponse(val infos: Infos) : Mutation.Data
