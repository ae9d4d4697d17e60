/*
 * Wraps an SDK call's outcome; success means only that no error is set, so a result from withData
 * counts as a success even when its data is null.
 */
package com.netflix.games

/** The outcome of an SDK call: its data, or an [Error]. */
class NetflixResult<T> private constructor(val data: T?, val error: Error?) {
    val isSuccess: Boolean
        get() = error == null

    override fun toString(): String = if (isSuccess) "NetflixResult(data=$data)" else "NetflixResult(error=$error)"

    companion object {
        @JvmStatic
        fun <T> withData(data: T?): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(code: Int, message: String? = null): NetflixResult<T> = NetflixResult(null, Error(code, message))

        /**
         * A null error here gives a result with no data whose isSuccess is still true.
         */
        @JvmStatic
        fun <T> withError(error: Error?): NetflixResult<T> = NetflixResult(null, error)
    }
}
