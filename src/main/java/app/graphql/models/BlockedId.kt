/*
 * Holds one optional blockedId string.
 */
package app.graphql.models

data class BlockedId(val blockedId: String?)
