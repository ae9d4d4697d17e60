package app.status

import app.drm.cipher.AuthUnknownErrorBlock

/** The network status the SDK reports: which server environment it talks to. */
data class Status(val networkStatusEnum: AuthUnknownErrorBlock)
