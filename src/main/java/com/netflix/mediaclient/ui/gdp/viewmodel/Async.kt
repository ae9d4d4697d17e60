package com.netflix.mediaclient.ui.gdp.viewmodel

/** The state of a value being fetched: not asked yet, on its way, arrived, or failed. */
sealed class Async<out T> {
    object Uninitialized : Async<Nothing>()

    class Loading<out T> : Async<T>()

    data class Success<out T>(val value: T) : Async<T>()

    data class Fail<out T>(val error: Throwable) : Async<T>()
}
