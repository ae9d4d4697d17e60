/*
 * Wraps a nullable Player4 under the player field as Apollo query data.
 */
package models

import yc.Player4
import com.apollographql.apollo3.api.Query

data class PlayerField(val player: Player4?) : Query.Data
