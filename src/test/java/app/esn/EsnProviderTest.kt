package app.esn

import com.netflix.mediaclient.util.ByteEncoding
import drm.DrmStoreWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class EsnProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun esnIsBuiltFromManufacturerModelAndWidevineIdentity() {
        ShadowBuild.setManufacturer("Acme Phones")
        ShadowBuild.setModel(" X 1 ")
        val device = DrmStoreWrapper().apply { clear() }
        val provider = EsnProvider(app, 2, device)
        try {
            provider.generateEsn()
            fail("the hidden suffix marker should stop the generation")
        } catch (e: StringIndexOutOfBoundsException) {
            // the suffix is cut after the last (hidden, empty) marker: one past its end
        }
        // The MAC algorithm name is hidden, so the device part is the raw key material in hex.
        val esn = provider.esnGenerator
        assertEquals("ACME=X=1" + device.systemId + ByteEncoding.encode(esn.key).uppercase(), esn.esn)
    }
}
