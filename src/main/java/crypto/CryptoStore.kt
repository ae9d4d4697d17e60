package crypto

/** The client's crypto wrapper for request headers; none is made on this platform (no DRM keys). */
object CryptoStore {
    @JvmField
    var clientCryptoWrapper: Any? = null
}
