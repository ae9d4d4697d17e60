package app.drm.cipher

/** The agent that owns the MSL client and its keys (MslLicenseAgent). */
interface LicenseAgent : ClientConfig
