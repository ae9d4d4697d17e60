package status

/** Outcome of a discovery page or section request. */
enum class DiscoveryErrorCode { OK, ERROR_NETWORK, ERROR_INTERNAL, ERROR_NO_DATA, ERROR_USER_PROFILE_NOT_SELECTED }
