/*
 * Checks that asking for a player auth code with no selected profile fails with error -3 and logs
 * both a start and an end event. A custom EventSender collects each logged event as
 * type:statusCode, and the test turns the main looper until the game's callback fires or 20 s
 * pass.
 */
package app.access

import android.os.Looper
import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class AuthCodeRequestTest {
    @Test
    fun authCodeWithoutProfileFailsAndLogsItsEnd() {
        HostProcess.start()
        val events = ArrayList<String>()
        Logger.init(object : EventSender {
            override fun sendEnvelope(envelope: com.netflix.cl.model.envelope.LoggingEnvelope) {
                val array = envelope.toJSONObject().getJSONArray("events")
                // opt gives null when statusCode is absent, so the start event reads
                // GetPlayerAuthCode:null.
                for (i in 0 until array.length()) array.getJSONObject(i).let { events.add(it.getString("type") + ":" + it.opt("statusCode")) }
            }
        }, null)
        var result: NetflixResult<String>? = null
        NetflixGames.getInstance().accessApi.getPlayerAuthorizationCode(Callback { result = it })
        val end = System.currentTimeMillis() + 20_000
        // Idling the main looper each pass lets callbacks posted there reach the game's callback.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull("the game's callback was not called", result)
        assertEquals(-3, result!!.error!!.code)
        // Flushing sends buffered events to the sender before the list is checked.
        Logger.flush()
        assertEquals(listOf("GetPlayerAuthCode:null", "GetPlayerAuthCodeEnd:-3"), events.filter { it.startsWith("GetPlayerAuthCode") })
    }
}
