/*
 * Converts a catalog Payload into AccountData by turning each Profile2 into a UserProfileImpl
 * built from its profileFields, then logs the result. The log tag and prefix are read from fields
 * that loadStrings fills when the object initializes.
 */
package auth.token

import account.AccountData
import app.catalog.model.Payload
import app.catalog.model.Profile2
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl

internal object ProfileConverter {
    private lateinit var logTag: String
    private lateinit var payloadParamName: String
    private lateinit var logPrefix: String
    private lateinit var listParamName: String

    init {
        loadStrings(false)
    }

    @JvmStatic
    fun loadStrings(reload: Boolean) {
        if (reload) {
            loadStrings(false)
        }
        // With reload true these assignments run twice and end with the same values.
        logTag = TokenResponse.decode("")
        payloadParamName = TokenResponse.decode("")
        logPrefix = TokenResponse.decode("")
        listParamName = TokenResponse.decode("")
    }

    /**
     * Builds the account data from the payload and logs it.
     */
    @JvmStatic
    fun Payload.toAccountData(): AccountData {
        // The profiles are converted before construction, and also() logs the finished AccountData
        // and then returns it.
        return AccountData(authorization, profiles.toUserProfiles()).also { accountData ->
            Log.debug(logTag, "$logPrefix$accountData")
        }
    }

    @JvmStatic
    fun List<Profile2>.toUserProfiles(): ArrayList<UserProfileImpl> =
        arrayListOf<UserProfileImpl>().apply {
            // Source order is kept, and an empty list gives an empty ArrayList.
            this@toUserProfiles.forEach { add(UserProfileImpl(it.profileFields)) }
        }

}
