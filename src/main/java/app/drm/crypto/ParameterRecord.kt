package app.drm.crypto

/** An MSL request as the GraphQL request logs it: path, method, headers and body. */
data class ParameterRecord(val path: String?, val method: String?, val headers: Map<String?, String?>, val query: Any?, val body: String?)
