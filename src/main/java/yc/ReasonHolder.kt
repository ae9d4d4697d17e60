/*
 * Wraps a nullable achievement-name value under the name reason.
 */
package yc

import app.graphql.types.AchievementNameValue

data class ReasonHolder(val reason: AchievementNameValue?)
