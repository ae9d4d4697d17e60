package app.drm.cipher

/** The server environment in a network status: the default one or the alternate one. */
enum class AuthUnknownErrorBlock { DEFAULT, ALTERNATE }
