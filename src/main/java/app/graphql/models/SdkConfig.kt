/*
 * Query result data holding a non-null ClientFeatureConfig.
 */
package app.graphql.models

import model.ClientFeatureConfig
import com.apollographql.apollo3.api.Query

data class SdkConfig(val clientFeatureConfig: ClientFeatureConfig) : Query.Data
