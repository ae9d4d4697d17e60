/*
 * Returns the profile's primary language unchanged, which may be null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

internal object PrimaryLanguageProperty {
    fun get(self: UserProfile): String? {
        return self.getPrimaryLanguage()
    }
}
