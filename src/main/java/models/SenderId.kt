/*
 * Holds one nullable senderId string, compared by value.
 */
package models

data class SenderId(val senderId: String?)
