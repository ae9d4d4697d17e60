/*
 * Groups an id with its non-null list of TimestampedPlayer blocks.
 */
package app.graphql.data

import models.TimestampedPlayer

data class FragmentData(val id: String, val blocks: List<TimestampedPlayer>)
