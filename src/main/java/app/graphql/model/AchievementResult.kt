/*
 * Unlock outcome: a type name plus nullable unlock-success, unknown-error and archived-error
 * payloads.
 */
package app.graphql.model

import app.graphql.models.AchievementUnlock

data class AchievementResult(val typename: String, val unlockSuccess: AchievementUnlock?, val unknownError: Achievement3?, val archivedError: AchievementMessage?)
