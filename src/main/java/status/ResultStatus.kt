package status

/** How a request for a token ended. */
enum class ResultStatus { Ok, Unknown }
