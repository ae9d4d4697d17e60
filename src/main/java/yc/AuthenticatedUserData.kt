/*
 * Holds a single required string id, named as the authenticated user's.
 */
package yc

data class AuthenticatedUserData(val id: String)
