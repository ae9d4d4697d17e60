/*
 * Pairs a logout decision with an optional status. toString replaces the data-class default,
 * appending both fields after a prefix and closing with a parenthesis.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

internal data class ShouldLogoutWithStatus(
    val shouldLogout: Boolean,
    val status: Status?,
) {
    override fun toString(): String =
        StringBuilder(toStringPrefix)
            .append(shouldLogout)
            .append(statusLabel)
            .append(status)
            .append(')')
            .toString()

    private companion object {
        val statusLabel: String = StringCipher.decode("")

        val toStringPrefix: String = StringCipher.decode("")
    }
}
