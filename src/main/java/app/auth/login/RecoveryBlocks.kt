package app.auth.login

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.api.SdkUiApi
import kotlin.coroutines.Continuation

/** The SDK UI registered with the platform, which shows the recovery screens. */
private val sdkUi: SdkUiApi?
    get() = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.get(SdkUiApi::class.java)

/** A limit on the player's access (the server's limit error): the SDK UI's game-limit screen. */
class AccessTokenRecoveryBlock(val core: AuthComponents, val status: Status, continuation: Continuation<*>?) {
    suspend operator fun invoke() {
        sdkUi?.completeOnGameLimitExceededFlow(status)
    }
}

/** A network, server or timeout error of the renewal: the SDK UI's error screen for the status. */
class AuthErrorRetryBlock(val core: AuthComponents, val status: Status, continuation: Continuation<*>?) {
    suspend operator fun invoke() {
        sdkUi?.completeErrorActivityForStatusFlow(status)
    }
}

/** A denial whose action the SDK doesn't know: the SDK UI's unknown-action screen. */
class AuthUnknownErrorBlock(val core: AuthComponents, val status: Status, continuation: Continuation<*>?) {
    suspend operator fun invoke() {
        sdkUi?.completeNpgCheckAccessUnknownActionFlow(status)
    }
}

/** A denial that asks for a newer game: the SDK UI's app-update screen. */
class AppInfoAdapter(val core: AuthComponents, continuation: Continuation<*>?) {
    suspend operator fun invoke() {
        sdkUi?.completeOnAppUpdateRequiredFlow()
    }
}
