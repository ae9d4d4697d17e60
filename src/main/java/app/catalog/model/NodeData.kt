package app.catalog.model

/** A node: its __typename and, for the video types, the details fragment's fields (NodeAdapter). */
data class NodeData(val typename: String, val nodeDetails: Map<String, Any?>?)

/** A node whose fields NodeAdapter reads again after __typename (NodeWithRefAdapter). */
data class NodeWithRef(val typename: String, val ref: NodeData)
