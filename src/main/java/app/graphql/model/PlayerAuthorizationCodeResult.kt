/*
 * Mutation result data wrapping a non-null AuthorizationCodeValue.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Mutation

data class PlayerAuthorizationCodeResult(val authorizationCode: AuthorizationCodeValue) : Mutation.Data
