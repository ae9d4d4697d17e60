package com.netflix.mediaclient.service.msl

/** A profile's MSL user authentication: its user-ID token, or the credential to get one. */
open class MSLUserCredentialRegistry(
    @JvmField var userIdToken: String? = null,
    @JvmField var userCredential: Any? = null,
    private val userId: String? = null,
) {
    fun getUserId(): String? = userId
}
