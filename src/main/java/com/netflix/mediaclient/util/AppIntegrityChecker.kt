/*
 * Checks how the running app is signed and configured, and stores each result in a public Boolean
 * flag. The init block runs checkSignature and then checkPermissions, so the flags are set as soon
 * as the object exists. Either method can be called again to refresh its flags. Each check catches
 * any exception, logs it and sets its flag to false, so a missing package, permission or provider
 * counts as a failed check rather than a crash.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class AppIntegrityChecker(@JvmField val application: Application) {

    /**
     * Set by checkPermissions: true only when this app's own manifest requests the decoded
     * permission name, matched exactly.
     */
    @JvmField
    var hasRequestedPermission: Boolean = false

    /**
     * Set by checkPermissions: true only when this package's NgpContentProvider is enabled,
     * exported and grants URI permissions, and its read and write permissions equal the decoded
     * names.
     */
    @JvmField
    var hasProviderConfigured: Boolean = false

    /**
     * Set by checkPermissions: true only when the decoded permission's protectionLevel equals
     * PROTECTION_SIGNATURE exactly, so a level combined with extra flags compares unequal and
     * gives false.
     */
    @JvmField
    var hasSignaturePermission: Boolean = false

    @JvmField
    var isReserved: Boolean = false

    /**
     * Set by checkSignature: true when any signing certificate's issuer name, lowercased, contains
     * the decoded text.
     */
    @JvmField
    var isIssuerMatch: Boolean = false

    init {
        checkSignature()
        checkPermissions()
    }

    fun checkSignature() {
        var matched = false
        try {
            // The !! below throws if signatures is null, and the catch turns that into a false
            // result.
            @Suppress("DEPRECATION") val packageInfo: PackageInfo =
                application.packageManager.getPackageInfo(
                    application.packageName, PackageManager.GET_SIGNATURES
                )
            val fact = CertificateFactory.getInstance(StringDecoder.decode(""))
            for (signature in packageInfo.signatures!!) {
                val rawCert = signature.toByteArray().inputStream()
                // The signature bytes are parsed as an X.509 certificate, and only the issuer
                // distinguished name is kept for the comparison.
                val s = (fact.generateCertificate(rawCert) as X509Certificate).issuerDN.name
                Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + s)
                // Stops at the first certificate whose issuer matches
                if (s.lowercase().contains(StringDecoder.decode(""))) {
                    matched = true
                    break
                }
            }
        } catch (e: Exception) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""), e)
        }
        // matched starts false and is assigned on every call, so a failed or unmatched run also
        // clears a true value left by an earlier call.
        isIssuerMatch = matched
    }

    fun checkPermissions() {
        val hasSignature = try {
            application.packageManager.getPermissionInfo(
                StringDecoder.decode(""), PackageManager.GET_META_DATA
            ).protectionLevel == PermissionInfo.PROTECTION_SIGNATURE
        } catch (e: Exception) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""), e)
            false
        }
        hasSignaturePermission = hasSignature

        val hasRequested = try {
            val packages: Array<out String> =
                application.packageManager.getPackageInfo(
                    application.packageName, PackageManager.GET_PERMISSIONS
                ).requestedPermissions!!
            // A null requestedPermissions array throws at !!, which gives false through the catch.
            packages.contains(StringDecoder.decode(""))
        } catch (e: Exception) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""), e)
            false
        }
        hasRequestedPermission = hasRequested

        val hasAdvert = try {
            // The provider is looked up by this package name plus the provider class name, so an
            // undeclared provider throws NameNotFoundException and gives false.
            val info = application.packageManager.getProviderInfo(
                ComponentName(application.packageName, NgpContentProvider::class.java.name),
                PackageManager.GET_META_DATA
            )
            info.enabled && info.exported && info.grantUriPermissions
                    && info.readPermission == StringDecoder.decode("") && info.writePermission == StringDecoder.decode(
                ""
            )
        } catch (e: Exception) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""), e)
            false
        }
        hasProviderConfigured = hasAdvert
    }

    companion object {
        /**
         * Not assigned anywhere in this class.
         */
        @JvmField
        var instance: AppIntegrityChecker? = null
    }
}
