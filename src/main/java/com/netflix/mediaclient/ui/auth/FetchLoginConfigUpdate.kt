/*
 * Suspend callback that posts the country list to the model's countries live data when the login
 * config result reports success and carries countries; otherwise it does nothing.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.LoginConfigResult
import kotlinx.coroutines.CoroutineScope

internal class FetchLoginConfigUpdate(
    private val result: LoginConfigResult,
    private val model: SdkAuthViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result.status.isSuccess()) {
            result.data?.countries?.let { countries ->
                model.countries.postValue(countries)
            }
        }
    }
}
