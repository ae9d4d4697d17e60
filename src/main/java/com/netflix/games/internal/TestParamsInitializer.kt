/*
 * Creates TestParams from the startup Context; its empty dependency list means androidx.startup
 * can run it without prerequisites, before NetflixSdkInitializer, which depends on it.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import testparams.TestParams

/**
 * Initializes [TestParams] using Android's [Context].
 */
internal class TestParamsInitializer : Initializer<TestParams> {
    override fun create(context: Context): TestParams {
        Log.d(TAG, "create($context)")
        return TestParams(context)
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    companion object {
        private const val TAG = "nf_TestParamsInitializer"
    }
}
