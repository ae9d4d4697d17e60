package app.account

import com.netflix.mediaclient.android.app.Status
import model.AccountData

/**
 * Outcome of a sign-in attempt: the signed-in [accountData], if any, and the
 * resulting [status].
 */
data class SignInResult(
    val accountData: AccountData?,
    val status: Status,
)
