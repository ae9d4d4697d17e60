package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.android.app.Status

/** Told the outcome of a push-token registration. */
interface ResultHandler {
    fun onRegisterPushDeviceTokenSuccessful()

    fun onRegisterPushDeviceTokenFailure(res: Status)
}

/** Told the outcome of a push-consent revocation. */
interface StatusHandler {
    fun onRevokePushConsentSuccessful()

    fun onRevokePushConsentFailure(res: Status)
}
