package u2

/** The kind of payload an MSL message carries. */
enum class MessageHeaderType { GRAPH_QL }
