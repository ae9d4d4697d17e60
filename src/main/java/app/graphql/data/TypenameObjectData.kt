package app.graphql.data

data class TypenameObjectData(val id: String, val friendshipReceivedInvitations: List<Any>)
