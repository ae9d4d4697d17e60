/*
 * Mutation result data wrapping a single non-null ConfigData config value.
 */
package app.graphql.data

import app.graphql.model.ConfigData
import com.apollographql.apollo3.api.Mutation

data class ConfigResponse(val config: ConfigData) : Mutation.Data
