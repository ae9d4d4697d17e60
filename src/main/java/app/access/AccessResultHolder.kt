package app.access

/** The outcome of a push-token call: success with its value, or an error naming what failed. */
sealed class AccessResultHolder {
    data class Success(val value: Any?) : AccessResultHolder()

    data class Error(val error: Any) : AccessResultHolder()
}

/** The names the push token's store gives the two outcomes. */
typealias AccessSuccess = AccessResultHolder.Success
typealias AccessFailure = AccessResultHolder.Error
