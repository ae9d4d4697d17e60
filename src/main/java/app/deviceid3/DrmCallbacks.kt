package app.deviceid3

/** The DRM agent as the platform's other agents find it (DrmAgent). */
interface DrmCallbacks
