/*
 * Checks which navigation event ProfilesGateViewModel emits after a profile is selected. The
 * in-memory repository answers selectProfile by profile id. Each case builds a fresh model and
 * records every navigateTo event. It runs the main looper until something other than ShowLoading
 * has arrived, and the last recorded event is the outcome.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.api.ProfilesResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.ErrorInfo
import status.StatusCodes

@RunWith(RobolectricTestRunner::class)
class ProfileSelectionRulesTest {
    /**
     * This profile requires a handle and has none, so selecting it is expected to lead to the
     * handle flow.
     */
    private val noHandle = UserProfileImpl(JSONObject("""{"profileGuid":"P1","handleConfiguration":{"isHandleRequired":true}}"""))
    private val withHandle = UserProfileImpl(JSONObject("""{"profileGuid":"P2","fullHandle":"ana#1234"}"""))
    /**
     * The status and message returned for refused profiles. The ShowError case expects this same
     * object and text.
     */
    private val refused = ErrorInfo(com.netflix.mediaclient.StatusCode.INVALID_PROFILE).apply { message = "gone" }

    /** Selection answers: P1 and P2 are selected as themselves, any other profile is refused with the server's text. */
    private val repository = object : ProfilesGateRepository {
        override suspend fun getProfilesList() = ProfilesResult(StatusCodes.OK, emptyList(), null)
        override suspend fun refreshProfiles(): Status = StatusCodes.OK
        override suspend fun logout(): Status = StatusCodes.OK
        override suspend fun selectProfile(profileGuid: String, pin: String) = when (profileGuid) {
            "P1" -> UserAgent.ProfileSwitchResult(StatusCodes.OK, noHandle, null)
            "P2" -> UserAgent.ProfileSwitchResult(StatusCodes.OK, withHandle, null)
            else -> UserAgent.ProfileSwitchResult(refused, null, "gone")
        }
    }

    private fun select(guid: String): ProfilesGateViewModel.Event {
        val model = ProfilesGateViewModel(repository)
        val seen = mutableListOf<ProfilesGateViewModel.Event>()
        // observeForever needs no lifecycle owner, so events are recorded without any activity.
        model.navigateTo.observeForever { seen += it }
        // Only the id matters to the repository's selectProfile, so the profile passed here has no
        // other fields.
        model.selectProfile(UserProfileImpl(JSONObject("""{"profileGuid":"$guid"}""")))
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s of wall time, idling the main looper every 20 ms, until any event other
        // than ShowLoading is seen. On timeout, seen.last() is ShowLoading, or it throws
        // NoSuchElementException if nothing was emitted, so the assertion fails either way.
        while (seen.none { it != ProfilesGateViewModel.Event.ShowLoading } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return seen.last()
    }

    @Test
    fun selectedProfileWithoutARequiredHandleGoesToTheHandleFlowOthersCloseOrShowTheError() {
        assertEquals(ProfilesGateViewModel.Event.NavigateToHandleFlow, select("P1"))
        assertEquals(ProfilesGateViewModel.Event.Close, select("P2"))
        assertEquals(ProfilesGateViewModel.Event.ShowError(refused, "gone"), select("P9"))
    }
}
