/*
 * Builds the NetflixGames instance during androidx.startup, after TestParamsInitializer, which it
 * declares as a dependency. create first applies the manifest log switch, then stores the
 * Application in ApplicationHolder and checks that four library classes load, and only then
 * returns the instance. If any class is missing, startup stops with a RuntimeException naming each
 * missing class.
 */
package com.netflix.games.internal

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import core.ApplicationHolder

/**
 * [Initializer] for the [NetflixGames] singleton.
 *
 * This class prepares the SDK before handing out the [NetflixGames] instance,
 * including the logging settings defined in the application's manifest.
 */
internal class NetflixSdkInitializer : Initializer<NetflixGames> {

    companion object {
        const val TAG = "nf_NetflixSdkInitializer"
    }

    /**
     * Probes each name with Class.forName. The LinkedHashMap keeps the input order, so missing
     * classes are reported in the order of the array.
     */
    private fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean> {
        val result: MutableMap<String, Boolean> = LinkedHashMap()
        for (className in classNames) {
            try {
                Class.forName(className)
                result[className] = true
            } catch (e: ClassNotFoundException) {
                result[className] = false
            }
        }
        return result
    }
    private fun checkDependencies() {
        val classNames = arrayOf(
            "androidx.lifecycle.LiveData",
            "androidx.compose.ui.platform.ComposeView",
            "com.google.gson.Gson",
            "net.sqlcipher.database.SQLiteDatabase",
        )
        val areClassesAvailableResult = areClassesAvailable(classNames)
        val missingDependencies: MutableMap<String, Boolean> = LinkedHashMap()
        areClassesAvailableResult.entries.forEach { (className, isAvailable) ->
            if (!isAvailable) {
                missingDependencies[className] = isAvailable
            }
        }
        // The list text is built even when nothing is missing, but it is only used in the
        // exception below.
        var missingDepString = "\n Missing dependencies: \n"
        missingDependencies.entries.forEach { set ->
            missingDepString += "Class ${set.key} is missing \n"
        }
        if(missingDependencies.isNotEmpty()) {
            throw RuntimeException("Missing dependencies: Please ensure that all required Netflix SDK dependencies are included in your project. $missingDepString")
        }
    }

    private fun toggleLoggingState(context: Context) {
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
            // metaData is null when the manifest has no meta-data, which gives null here. Only an
            // explicit true disables logging; false, absent or null leave it unchanged.
            val disableLogsKey = applicationInfo.metaData?.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)
            if (disableLogsKey == true) {
                Log.enabled = false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the app's own package cannot be looked up, logging is switched off as well.
            e.printStackTrace()
            Log.enabled = false
        }
    }

    override fun create(context: Context): NetflixGames {
        // Runs before the first Log.d so that call already obeys the manifest flag.
        toggleLoggingState(context)
        Log.d(TAG, "create($context)")
        ApplicationHolder.application = context.applicationContext as Application
        // The dependency check runs after ApplicationHolder is set, so a failure leaves the holder
        // filled but returns no instance.
        checkDependencies()
        return NetflixGames.getInstanceInternal()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        Log.d(TAG, "dependencies()")
        // androidx.startup creates every listed initializer first, so TestParams exists before
        // this create runs.
        return listOf(TestParamsInitializer::class.java)
    }
}
