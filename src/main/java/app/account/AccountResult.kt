package app.account

import com.netflix.mediaclient.android.app.Status

/** The SSO token renewal's outcome: the new token, if one was issued, and the status. */
data class AccountResult(val ssoToken: String?, val status: Status)
