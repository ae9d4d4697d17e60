/*
 * Query result data wrapping an optional ProgressSlot.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Query

data class NgpProgress(val progressSlot: ProgressSlot?) : Query.Data
