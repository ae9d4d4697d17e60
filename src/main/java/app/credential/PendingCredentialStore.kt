package app.credential

/** The user credentials that the MSL client holds for a profile (its label) until a profile sync takes them. */
class PendingCredentialStore {
    class Credentials(val label: String, val key: String, val secret: String)

    @Volatile
    var pending: Credentials? = null

    fun current(): Credentials? = pending

    fun clear() {
        pending = null
    }
}
