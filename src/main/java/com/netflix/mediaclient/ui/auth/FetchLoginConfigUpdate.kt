package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.CoroutineScope

internal class FetchLoginConfigUpdate(
    private val result: AuthRepository.FetchLoginConfigResult,
    private val model: SdkAuthViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result.status.isSuccess()) {
            result.config?.countries?.let { countries ->
                model.countries.postValue(countries)
            }
        }
    }
}
