package app.social

import android.content.Context
import app.talveren.TalveRen

/** Holds the process's one social web view, made on first use with the application's context. */
object UpiHandleAvailableAdapter {
    @Volatile
    private var instance: TalveRen? = null

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): TalveRen = instance ?: TalveRen(context.applicationContext).also { instance = it }
}
