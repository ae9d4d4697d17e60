package app.graphql.data

data class UpiSetHandlePayload(val upiSetHandle: UpiSetHandle?)
