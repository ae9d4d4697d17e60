/*
 * Checks the SDK's start under Robolectric in three ways. The manifest start must run two
 * initializers in order and set up the shared application and instance. A manifest flag must turn
 * logging off. A library class missing from the host must make the start fail with a message
 * naming that class. Log.enabled is global, so @After turns it back on after every test, including
 * the one that switches it off.
 */
package com.netflix.games.internal

import android.app.Application
import android.os.Bundle
import androidx.startup.Initializer
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import core.ApplicationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun logOn() {
        Log.enabled = true
    }

    @Test
    fun startFromManifestRunsTheInitializersInOrder() {
        HostProcess.start()

        // Each initializer logs a message starting with "create(" under its own tag, so the tags
        // in log order give the order the initializers ran in.
        val creates = ShadowLog.getLogs().filter { it.msg.startsWith("create(") }.map { it.tag }
        assertEquals(listOf("nf_TestParamsInitializer", "nf_NetflixSdkInitializer"), creates)
        assertSame(app, ApplicationHolder.application)
        assertSame(NetflixGames.getInstanceInternal(), NetflixGames.getInstance())
        assertTrue(Log.enabled)
    }

    @Test
    fun manifestFlagTurnsLoggingOff() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = Bundle().apply { putBoolean("com.netflix.nfgsdk.ngpDisableLogs", true) }
        NetflixSdkInitializer().create(app)
        assertFalse(Log.enabled)
    }

    @Test
    fun missingDependencyFailsTheStartNamingIt() {
        // Defines a fresh copy of the initializer in a loader that hides Gson, so the
        // initializer's own reference to Gson cannot resolve.
        val initializer = HidingLoader("com.google.gson.Gson")
            .loadClass(NetflixSdkInitializer::class.java.name)
            .getDeclaredConstructor().newInstance() as Initializer<*>
        try {
            initializer.create(app)
            fail("the start went on without Gson")
        } catch (e: RuntimeException) {
            // The message must name the hidden class and must not also report ComposeView as
            // missing.
            assertTrue(e.message!!, e.message!!.contains("Class com.google.gson.Gson is missing"))
            assertFalse(e.message!!, e.message!!.contains("ComposeView is missing"))
        }
    }

    /** Defines the initializer itself and hides one class from it, as a host without that library. */
    private class HidingLoader(private val hidden: String) :
        ClassLoader(NetflixSdkInitializer::class.java.classLoader) {
        override fun loadClass(name: String, resolve: Boolean): Class<*> {
            if (name == hidden) throw ClassNotFoundException(name)
            // Classes other than the initializer and its nested classes come from the parent. The
            // initializer's own classes are defined in this loader, so their lookups pass through
            // it and hit the hidden name.
            if (!name.startsWith(NetflixSdkInitializer::class.java.name)) return super.loadClass(name, resolve)
            // The lock and findLoadedClass keep one definition per name, because defining the same
            // class twice in one loader throws.
            synchronized(getClassLoadingLock(name)) {
                findLoadedClass(name)?.let { return it }
                val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
                return defineClass(name, bytes, 0, bytes.size)
            }
        }
    }
}
