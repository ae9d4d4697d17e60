/*
 * Holds a single required string id, with no other fields.
 */
package yc

data class IdValue(val id: String)
