/*
 * Holds a typename, a required player id and a nullable localized description.
 */
package models

import app.graphql.models.LocalizedText

data class PlayerDescription(val typename: String, val playerId: String, val localizedDescription: LocalizedText?)
