/*
 * Coroutine exception handler that only writes each uncaught coroutine failure to the error log
 * under the menu settings view model's tag.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is supplied by the caller and should be CoroutineExceptionHandler.Key so coroutines find
 * this element as their handler.
 */
class MenuSettingsViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.error(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
    }
}
