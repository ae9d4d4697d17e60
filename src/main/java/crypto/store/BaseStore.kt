package crypto.store

import android.content.Context
import app.esn.EsnGenerator
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec

/** A store kept encrypted under a key derived from the device identity; loads itself when made. */
abstract class BaseStore(val context: Context, esnGenerator: EsnGenerator) {
    val keyProvider = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(esnGenerator.key), 0, 16, "AES")

    init {
        load()
    }

    abstract fun load()
}
