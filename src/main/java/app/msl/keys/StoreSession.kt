package app.msl.keys

/** The MSL client's environment: the device identity and its DRM keys (ClientHolderImpl). */
interface StoreSession
