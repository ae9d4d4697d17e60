package models

import app.graphql.models.BlockedId
import app.graphql.models.Description4
import model.Description8

/** The addPlayerBlock outcome: the blocked id, or the self-block, duplicate or not-found error's description. */
data class AddPlayerBlockResult(
    val typename: String,
    val success: BlockedId?,
    val selfPlayerBlockError: Description4?,
    val duplicatePlayerBlockError: Description6?,
    val playerToBeBlockedNotFoundError: Description8?,
)
