/*
 * Token failure carrying a non-null PlaybackStatusEnum reason.
 */
package app.graphql.models

import app.graphql.types.PlaybackStatusEnum

data class GamingWebSocketTokenFailure(val reason: PlaybackStatusEnum)
