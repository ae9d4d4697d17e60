/*
 * Holds a typename, a required user id and a nullable localized description.
 */
package models

import app.graphql.models.LocalizedText

data class UserDescription(val typename: String, val userId: String, val localizedDescription: LocalizedText?)
