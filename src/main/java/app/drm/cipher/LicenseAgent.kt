package app.drm.cipher

/** The MSL license agent (MslLicenseAgent) as the user code sees it: whether a profile's key is held. */
interface LicenseAgent : ClientConfig {
    fun hasLicenseFor(pssh: String?): Boolean
}
