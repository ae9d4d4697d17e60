package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/** The SDK's own preferences file, edited through one editor and committed at once. */
class NetflixPrefs(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor by lazy { sharedPreferences.edit() }

    fun removePref(key: String) {
        editor.remove(key)
    }

    fun commit(): Boolean = editor.commit()
}
