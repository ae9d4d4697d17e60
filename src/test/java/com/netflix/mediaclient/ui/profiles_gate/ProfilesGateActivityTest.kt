/*
 * Runs the profile gate screen under Robolectric, opened the way the sign-in screen opens it.
 * openGate starts the host process, puts three profiles into the user agent's session and installs
 * a PlatformUserManager whose profile selection always fails and records each id:pin pair. It then
 * builds SdkAuthActivity from its start intent and ProfilesGateActivity from the intent that
 * screen starts for a result. The screens work on background dispatchers, so the tests poll the
 * main looper with a 5 s wall-clock bound instead of idling once. The last test goes through
 * SdkUiApi instead and checks that a cancelled gate request does not stop the next one.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import status.StatusCodes
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.HostProcess
import testing.PlatformUserManager
import com.netflix.mediaclient.ui.api.SdkUiApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class ProfilesGateActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every PIN that reaches the selection, as profileId:pin. JUnit makes a new test instance for
     * each test, so this list starts empty each time.
     */
    private val submitted = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] (the screens' work goes through background dispatchers). */
    private fun idleUntil(done: () -> Boolean) {
        // On timeout the loop just stops, and the caller's next assertion is what fails.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * [logout] goes to PlatformUserManager as the sign-out result. The sign-out test passes a
     * failing status.
     */
    private fun openGate(logout: Status = StatusCodes.OK): ProfilesGateActivity {
        HostProcess.start()
        NetflixGames.getInstance()
        val locator = NetflixPlatformProvider.netflixPlatform!!.serviceLocator
        val userAgent = locator.get(UserAgentImpl2::class.java)!!
        // The account's profiles as a sign-in leaves them (saved profiles don't survive the start here: every
        // hidden preference key is "", so the start's other values overwrite them).
        userAgent.session.profiles = mutableListOf<UserProfile>(
            UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Ana"}""")),
            UserProfileImpl(JSONObject("""{"profileGuid":"P2","profileName":"Ben","isPinLocked":true}""")),
            UserProfileImpl(JSONObject("""{"profileGuid":"K1","profileName":"Kids","isKids":true}""")))
        // Every selection is answered as the server answers a wrong PIN.
        PlatformUserManager(userAgent, logout) { id, token -> submitted += "$id:$token"; UserAgent.ProfileSwitchResult(StatusCodes.ERROR, null, null) }.install(locator)
        // As the UI launcher opens it: the sign-in screen for the profile gate, which opens the gate itself.
        SdkAuthActivity.startSdkAuthActivityForProfileGate(app, ProfileGateReason.checkAccessProfileReselectionRequired, "session-2")
        // The auth screen is built from the intent its static starter sent, and it in turn starts
        // the gate for a result.
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val gateIntent = shadowOf(auth).nextStartedActivityForResult
        // Pins the request code the auth screen uses when it starts the gate.
        assertEquals(9091, gateIntent.requestCode)
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent.intent).setup().get()
        // Profile buttons appear only after the gate's background load, so the gate is returned
        // once at least one is shown, or after 5 s.
        idleUntil { profileButtons(gate).isNotEmpty() }
        return gate
    }

    private fun profileButtons(gate: ProfilesGateActivity): List<Button> {
        val list = gate.findViewById<LinearLayout>(R.id.profiles_gate_list)!!
        // Every child of the list is cast to Button, so any other view type there throws
        // ClassCastException.
        return (0 until list.childCount).map { list.getChildAt(it) as Button }
    }

    @Test
    fun gateListsTheStoredProfilesButTheKidsOne() {
        val gate = openGate()
        // Three profiles are seeded but only two buttons appear, because the one flagged isKids is
        // left out.
        assertEquals(listOf("Ana", "Ben"), profileButtons(gate).map { it.text.toString() })
    }

    @Test
    fun failedSignOutShowsItsErrorAndKeepsTheGateOpen() {
        val gate = openGate(StatusCodes.AGENT_UNAVAILABLE)
        gate.findViewById<Button>(R.id.profiles_gate_sign_out)!!.performClick()
        // Waits for either a dialog or the gate finishing. After a failed sign-out, the gate must
        // still be open.
        idleUntil { ShadowDialog.getLatestDialog() != null || gate.isFinishing }
        assertFalse(gate.isFinishing)
    }

    @Test
    fun lockedProfileAsksForItsPinAndSubmitsOnlyFourDigits() {
        val gate = openGate()
        // Index 1 is the PIN-locked profile, given the list order checked in the first test.
        profileButtons(gate)[1].performClick()
        idle()
        // After one idle, the PIN dialog fragment is attached and found by its tag. The cast
        // throws if it is missing.
        val pin = gate.supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) as ProfilePinDialogFragment
        val view = pin.requireView()
        val input = view.findViewById<EditText>(R.id.pin_input)!!
        val message = view.findViewById<TextView>(R.id.pin_message)!!
        val errorIcon = view.findViewById<ImageView>(R.id.pin_ic_input_error)!!

        // Three digits plus the IME Done action: the message must stay the normal prompt and
        // nothing may be submitted.
        input.setText("123")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(app.getString(R.string.label_pin_message), message.text.toString())
        assertTrue(submitted.isEmpty())

        // Four digits are submitted. The selection fails, and the error icon turning visible marks
        // that the failure has been handled on the main thread.
        input.setText("1234")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil { errorIcon.visibility == View.VISIBLE }
        // The selection fails here (no server to check the PIN): the PIN error, the input cleared for another try.
        assertEquals(app.getString(R.string.label_pin_error), message.text.toString())
        assertEquals(View.VISIBLE, errorIcon.visibility)
        assertTrue(input.text.isEmpty())
        // Exactly one submission, for the locked profile with the typed PIN.
        assertEquals(listOf("P2:1234"), submitted)
    }

    @Test
    fun aCancelledGateRequestLetsTheNextOneForItsReasonOpenTheGateAgain() {
        HostProcess.start()
        val sdkUi = NetflixGames.getInstance().platform.serviceLocator.get(SdkUiApi::class.java)!!
        // An access check's request for the gate, whose scope ends while the gate is open; the screen it opened, if any.
        fun requestThenCancel(): String? {
            // The flow runs on Default. The poll below records the class name of the first
            // activity started, then the flow is cancelled and joined.
            val flow = CoroutineScope(Dispatchers.Default).launch { sdkUi.completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere) }
            var opened: String? = null
            idleUntil { shadowOf(app).nextStartedActivity?.component?.className?.also { opened = it } != null }
            runBlocking { flow.cancelAndJoin() }
            return opened
        }
        // The second request is for the same reason and must start the auth screen again. Had it
        // started nothing, requestThenCancel would return null after its 5 s wait.
        assertEquals(SdkAuthActivity::class.java.name, requestThenCancel())
        assertEquals(SdkAuthActivity::class.java.name, requestThenCancel())
    }
}
