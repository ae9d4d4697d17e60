package status

/** A platform status: the status codes of StatusCodes. */
typealias PlatformStatus = ErrorNotice
