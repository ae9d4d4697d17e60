/*
 * Starts the DRM agent's session on the UnprovisionedWidevine shadow, with its provisioning URL
 * pointed at a local server, and checks the status initDrm returns. startDrm sets the URL before
 * the host process starts, clears SessionManager.instance and blocks on initDrm. One test answers
 * the provisioning post with a fixed 200 body and expects PROVISION_DENIED. The other uses a JDK
 * HttpServer with no contexts registered and expects PROVISION_NULL after one retry.
 */
package drm.error

import app.deviceid3.DrmAgent
import app.deviceid3.DrmCallbacks
import android.util.Log
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import status.StatusCodes
import testing.HostProcess

/** The DRM agent's session start on a Widevine device that isn't provisioned yet (UnprovisionedWidevine). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UnprovisionedWidevine::class])
class ProvisioningTest {
    private fun startDrm(serverPort: Int): Status {
        UnprovisionedWidevine.provisioningUrl = "http://127.0.0.1:$serverPort/provision"
        HostProcess.start()
        val drmAgent = NetflixGames.getInstance().platform.serviceLocator.get(DrmCallbacks::class.java) as DrmAgent
        // Cleared, so initDrm does not start from a session manager left in this static field.
        SessionManager.instance = null
        return runBlocking { drmAgent.initDrm() }
    }

    @Test
    fun anAnswerTheDeviceRejectsEndsTheDrmStartInProvisionDenied() {
        // A server that answers whatever the post's headers are.
        ServerSocket(0).use { server ->
            thread {
                // Accepts a single connection only, and the thread ends after answering it.
                server.accept().use { socket ->
                    val input = socket.getInputStream().bufferedReader()
                    // Reads header lines up to the blank line and takes Content-Length, or 0 when
                    // it is absent. It then reads that many characters of body, so the whole post
                    // is consumed before the answer is written.
                    val length = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }
                        .firstOrNull { it.startsWith("Content-Length:", ignoreCase = true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
                    repeat(length) { input.read() }
                    // A fixed 200 answer whose 11-byte body is the word certificate. The test
                    // expects the device to reject it, giving PROVISION_DENIED.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 11\r\nConnection: close\r\n\r\ncertificate".toByteArray())
                }
            }
            // Port 0 gave a free port. use closes the server socket once the assertion has run.
            assertEquals(StatusCodes.PROVISION_DENIED, startDrm(server.localPort))
        }
    }

    @Test
    fun aRefusedPostIsTriedOnceMoreThenEndsInProvisionNull() {
        // The post's header name is hidden (empty), so an HTTP server refuses it (400): no answer.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.start()
        try {
            // The server's refusal gives no usable answer, and the start must end in
            // PROVISION_NULL.
            assertEquals(StatusCodes.PROVISION_NULL, startDrm(server.address.port))
            // reported for the first post and for the one forced retry
            assertEquals(2, ShadowLog.getLogs().count { it.type == Log.DEBUG && it.msg.startsWith("PROVISION_NULL") })
        } finally {
            // Stops with no delay, also when the assertions fail.
            server.stop(0)
        }
    }
}
