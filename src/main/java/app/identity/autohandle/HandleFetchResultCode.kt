package app.identity.autohandle

/** How a suggested-handle fetch ended. */
enum class HandleFetchResultCode { Ok, NetworkError, ServerInternalError, NoMoreSuggestHandlesError, ThrottledError, Unknown }
