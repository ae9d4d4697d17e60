/*
 * Holds a single optional receiverId string.
 */
package app.graphql.data

data class ReceiverId(val receiverId: String?)
