/*
 * Query result data wrapping an optional AccessResult.
 */
package app.graphql.models

import app.graphql.model.AccessResult
import com.apollographql.apollo3.api.Query

data class CheckAccess(val accessResult: AccessResult?) : Query.Data
