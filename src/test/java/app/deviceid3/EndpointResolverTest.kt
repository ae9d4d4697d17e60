package app.deviceid3

import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.MalformedURLException

@RunWith(RobolectricTestRunner::class)
class EndpointResolverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storedHostOverridesTheConnectionTypeAndHiddenHostsStopTheBaseUrl() {
        val resolver = EndpointResolver(PlatformClientContext(app))
        // URL prefix and hosts are hidden (""): only the path is left.
        assertEquals("/msl", resolver.buildUrlString("/msl"))
        // The override's preference key is hidden as well.
        PreferenceStore.putString(app, "", "override.example")
        assertEquals("override.example/msl", resolver.buildUrlString("/msl"))
        // A non-number under the connection type's key reads as the default type.
        assertEquals(ConnectionType.DEFAULT, EndpointResolver.getConnectionType(app))
        try {
            resolver.getBaseUrl()
            fail("a base URL without host")
        } catch (e: IllegalStateException) {
            assertTrue(e.cause is MalformedURLException)
        }
    }
}
