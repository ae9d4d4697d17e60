/*
 * Key-value store that keeps a JSON object in memory and persists it as one encrypted, encoded
 * preference entry. load() must run first, because it creates the cipher and fills data, and every
 * other method uses both. Values are kept per key in encoded form; reads decode them back, and
 * each changing put writes the whole object through save(). The public methods lock on the store
 * instance.
 */
package crypto.store

import android.content.Context
import app.esn.EsnGenerator
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONObject

class SecureStore(context: Context, esnGenerator: EsnGenerator) : BaseStore(context, esnGenerator) {
    lateinit var data: JSONObject
    lateinit var cipher: CipherHelper

    override fun load() {
        // The cipher is built from the base class's key provider before any read, and save()
        // depends on it.
        cipher = CipherHelper(keyProvider)
        var jsonText: String? = null
        // Only the preference read and decryption are locked; JSON parsing happens after the lock
        // is released.
        synchronized(this) {
            val encoded = PreferenceStore.getString(context, storageKey, null)
            Log.debug(logTag, "$loadLogPrefix$encoded")
            if (!StringUtils.isEmpty(encoded)) {
                try {
                    val decoded = EncodingUtils.decode(encoded)
                    val decrypted = cipher.decrypt(decoded)
                    jsonText = String(decrypted, charset(decryptCharset))
                } catch (e: Throwable) {
                    Log.error(logTag, loadErrorMessage, e)
                    PreferenceStore.remove(context, storageKey)
                }
                Log.debug(logTag, decryptLogPrefix)
            }
        }
        val loaded: JSONObject
        // jsonText stays null when nothing was stored or decryption failed, and both cases give an
        // empty object; text that decrypts but is not valid JSON makes the constructor throw out
        // of load.
        if (!StringUtils.isEmpty(jsonText)) {
            Log.debug(logTag, jsonLogPrefix)
            loaded = JSONObject(jsonText!!)
        } else {
            Log.debug(logTag, emptyLogMessage)
            loaded = JSONObject()
        }
        data = loaded
    }

    @Synchronized
    fun getString(key: String?): String? {
        if (key == null) return null
        // A missing key gives null, as does a value that cannot be decoded.
        val stored = data.opt(key) as String? ?: return null
        return try {
            val decoded = EncodingUtils.decode(stored)
            String(decoded, charset(charsetName))
        } catch (e: Throwable) {
            // undecodable values are treated as missing
            null
        }
    }

    @Synchronized
    fun putString(key: String?, value: String?) {
        if (key == null || value == null) return
        try {
            // The value is encoded from its UTF-8 bytes, and the comparison below is done on this
            // encoded form.
            val encoded = EncodingUtils.encode(value.toByteArray())
            // Storing the same value again skips both the write and the save.
            if (StringUtils.isEqual(encoded, data.opt(key) as String?)) {
                Log.debugFormat(logTag, skipLogMessage, key)
                return
            }
            data.put(key, encoded)
            // Failures here, including inside save(), are swallowed, so data may already hold the
            // new value even when persisting failed.
            save()
        } catch (e: Throwable) {
            // write failures are ignored
        }
    }

    @Synchronized
    fun save() {
        // The whole object is serialized to UTF-8, encrypted, encoded and written under a single
        // preference key, re-encrypting everything on each change.
        val jsonText = data.toString()
        val plaintext = jsonText.toByteArray()
        Log.debug(logTag, saveLogPrefix)
        val encrypted = cipher.encrypt(plaintext)
        val encoded = EncodingUtils.encode(encrypted)
        Log.debug(logTag, "$saveLogMessage$encoded")
        PreferenceStore.putString(context, storageKey, encoded)
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        @JvmStatic
        fun decryptString(value: String): String {
            // The table is filled once, on first use; each entry is derived from the previous one
            // and its index, and the modulo keeps every entry between 0 and 62.
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var seed = 3
                for (i in 0..32766) {
                    seed = (seed + (seed xor i) + 93) % 63
                    keyTable!![i] = seed.toChar()
                }
            }
            val result = CharArray(value.length)
            val chars = value.toCharArray()
            // Each character is XORed with the table entry at its position, so applying the
            // function twice returns the input; input longer than 32767 characters indexes past
            // the table and throws.
            for (i in value.indices) {
                result[i] = (chars[i].code xor keyTable!![i].code).toChar()
            }
            return String(result)
        }

        private lateinit var charsetName: String
        private lateinit var decryptLogPrefix: String
        private lateinit var decryptCharset: String
        private lateinit var emptyLogMessage: String
        private lateinit var jsonLogPrefix: String
        private lateinit var loadErrorMessage: String
        private lateinit var loadLogPrefix: String
        private lateinit var saveLogPrefix: String
        private lateinit var saveLogMessage: String
        private lateinit var logTag: String
        private lateinit var skipLogMessage: String
        private lateinit var storageKey: String

        @JvmStatic
        fun initStrings(force: Boolean) {
            // Sets every lateinit text field of the companion; the companion init calls this once
            // when the class loads.
            if (force) initStrings(false)
            charsetName = decryptString("")
            saveLogPrefix = decryptString("")
            skipLogMessage = decryptString("")
            saveLogMessage = decryptString("")
            logTag = decryptString("")
            loadLogPrefix = decryptString("")
            storageKey = decryptString("")
            loadErrorMessage = decryptString("")
            decryptLogPrefix = decryptString("")
            decryptCharset = decryptString("")
            emptyLogMessage = decryptString("")
            jsonLogPrefix = decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
