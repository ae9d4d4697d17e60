package defaults

/** Defaults of the SDK's requests. */
object RequestDefaults {
    /** The body of a request that sends none. */
    @JvmField
    val defaultBody: Any = ByteArray(0)
}
