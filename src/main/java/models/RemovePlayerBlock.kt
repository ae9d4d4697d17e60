/*
 * Holds a typename with a nullable unblocked id and a nullable description.
 */
package models

data class RemovePlayerBlock(val __typename: String, val unblockedId: String?, val description: String?)
