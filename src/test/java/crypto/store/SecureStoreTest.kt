/*
 * Exercises SecureStore with an ESN generator from an EsnProvider whose DRM store wrapper is
 * cleared first. The first test checks that a put writes encoded data that does not contain the
 * plain value, and how reads and a fresh store then treat it. The second checks that data written
 * under one generator is not seen by a store built with another.
 */
package crypto.store

import app.esn.EsnProvider
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.mediaclient.util.PreferenceStore
import drm.DrmStoreWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecureStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val esn = EsnProvider(app, 2, DrmStoreWrapper().apply { clear() }).esnGenerator

    @Test
    fun putIsSavedEncryptedAndTheHiddenCharsetLeavesGetEmpty() {
        val store = SecureStore(app, esn)
        store.putString("profile", "secret-value")
        // The saved value is read back raw from preferences and decoded to bytes. Read as
        // ISO-8859-1, which maps each byte to one char, it must not contain the plain value.
        val saved = PreferenceStore.getString(app, "", null)!!
        assertFalse(String(EncodingUtils.decode(saved), Charsets.ISO_8859_1).contains("secret-value"))
        // The in-memory data still holds the entry after the put.
        assertTrue(store.data.has("profile"))
        // The charset name is hidden (""): decoding a value fails and reads as missing.
        assertNull(store.getString("profile"))
        // A new store decrypts the saved data, fails on the same charset and drops it.
        assertFalse(SecureStore(app, esn).data.has("profile"))
        // The dropped data is also gone from preferences.
        assertNull(PreferenceStore.getString(app, "", null))
    }

    @Test
    fun dataSavedUnderAnotherDeviceKeyIsDropped() {
        SecureStore(app, esn).putString("profile", "secret-value")
        // Same setup, except that the wrapper's keyBytes are set, which gives a second generator.
        // A store built on it must not see the first store's entry.
        val other = EsnProvider(app, 2, DrmStoreWrapper().apply { clear(); keyBytes = ByteArray(4) }).esnGenerator
        assertFalse(SecureStore(app, other).data.has("profile"))
    }
}
