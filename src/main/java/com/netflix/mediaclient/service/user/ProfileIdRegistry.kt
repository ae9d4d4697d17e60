/*
 * Holds the profile languages for the whole process; callers set the primary language and the full
 * set separately, and volatile fields let any thread read the latest values.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

/** The languages of the account's profiles: the current profile's primary language and the set of all. */
class ProfileIdRegistry private constructor(val context: Context) {
    @Volatile
    var primaryLanguage: String? = null
        private set

    @Volatile
    var languages: Set<String?> = emptySet()
        private set

    fun setPrimaryLanguage(language: String?) {
        primaryLanguage = language
    }

    fun update(profileLanguages: Set<String?>) {
        languages = profileLanguages
    }

    companion object {
        @Volatile
        private var instance: ProfileIdRegistry? = null

        /**
         * Double-checked creation keeps the first caller's application context; later contexts are
         * ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): ProfileIdRegistry =
            instance ?: synchronized(this) { instance ?: ProfileIdRegistry(context.applicationContext).also { instance = it } }
    }
}
