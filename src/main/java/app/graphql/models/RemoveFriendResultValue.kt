/*
 * Remove-friend outcome: a type name with a nullable PlayerId plus two nullable description
 * payloads.
 */
package app.graphql.models

import app.graphql.model.Description
import app.graphql.model.Description2
import app.graphql.model.PlayerId

data class RemoveFriendResultValue(val typename: String, val playerId: PlayerId?, val description: Description?, val description2: Description2?)
