/*
 * Checks ErrorReporter.toErrorCode. The two DRM key exceptions map to their own status codes. An
 * unknown-host cause maps to a generic failure while a network is active, and to NO_NETWORK once
 * the shadow ConnectivityManager reports no active network. The same exception is used both times,
 * so only the connectivity state differs.
 */
package drm.error

import app.cl.ClEventLogger
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.StatusCodes
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val reporter = ErrorReporter(app, ClEventLogger())

    @Test
    fun drmFailuresMapToTheirStatusAndUnknownHostOnlyOfflineToNoNetwork() {
        // assertSame compares identity, so the exact shared status objects must be returned.
        assertSame(StatusCodes.KEY_REQUEST_FAILED, reporter.toErrorCode(KeyRequestFailedException()))
        assertSame(StatusCodes.RESTORE_KEY_FAILED, reporter.toErrorCode(RestoreKeyFailedException()))
        val lookupFailed = RuntimeException(UnknownHostException("host"))
        assertSame(StatusCodes.GENERIC_FAILURE, reporter.toErrorCode(lookupFailed))
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Robolectric starts with an active network, so this call is what makes the device look
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertSame(StatusCodes.NO_NETWORK, reporter.toErrorCode(lookupFailed))
    }
}
