package app.store

import android.content.Context

/** The NgpStore's storage: each store's value as a string under its key, in this app's own preferences. */
open class BaseStoreImpl(context: Context) {
    private val prefs = context.getSharedPreferences("ngp_store", Context.MODE_PRIVATE)

    fun read(key: String): String? = prefs.getString(key, null)

    fun write(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
