/*
 * Encrypts and decrypts with AES-GCM under one key. The output is laid out as a 12-byte IV
 * followed by the ciphertext with its 16-byte tag.
 */
package crypto.store

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** AES-GCM; the random 12-byte IV leads the ciphertext. */
class CipherHelper(private val key: SecretKey) {
    fun encrypt(plain: ByteArray): ByteArray {
        // A fresh random IV is drawn on every call, because GCM loses its secrecy if an IV is
        // reused with the same key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(plain)
    }

    fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are taken as the IV and the rest as ciphertext. Altered data or the
        // wrong key fails the tag check with AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, data, 0, 12))
        return cipher.doFinal(data, 12, data.size - 12)
    }
}
