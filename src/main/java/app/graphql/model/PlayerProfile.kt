/*
 * Pairs a type name with a non-null Attachment profile.
 */
package app.graphql.model

import app.catalog.model.Attachment

data class PlayerProfile(val typename: String, val profile: Attachment)
