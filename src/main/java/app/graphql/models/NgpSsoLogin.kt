/*
 * Mutation result data wrapping an optional ResponseMeta.
 */
package app.graphql.models

import com.apollographql.apollo3.api.Mutation

data class NgpSsoLogin(val responseMeta: ResponseMeta?) : Mutation.Data
