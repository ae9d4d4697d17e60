package app.credential

import app.msl.credentials.UserCredential

/** An MSL user credential of a key and its secret (the pending credentials of a profile, [PendingCredentialStore]). */
class KeyedUserCredential(val key: String, val secret: String) : UserCredential()
