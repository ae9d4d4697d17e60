package app.security

import android.content.Context
import android.util.Base64
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.security.SecureRandom

/** Keeps one random database key per [name] in the app's private preferences, made on first use. */
class EncryptionKeyStore(private val context: Context, private val name: String) {
    fun getKey(): ByteArray {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        prefs.getString(KEY, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }

    /** Opens the database through SQLCipher with this key where its native library loads (on a device). */
    fun <T : RoomDatabase> applyEncryption(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> =
        if (runCatching { System.loadLibrary("sqlcipher") }.isSuccess) builder.openHelperFactory(SupportOpenHelperFactory(getKey())) else builder

    private companion object { const val KEY = "key" }
}
