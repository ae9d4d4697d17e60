/*
 * Reaches the handle creation screen through the real profile gate path. The path runs from host
 * process start, through a single profile that requires a handle and an installed
 * PlatformUserManager, to the auth Activity and then the gate Activity, whose first profile button
 * is clicked. openHandleScreen returns the IdentityFragment once its view exists. Tests then check
 * the screen's texts, validation of typed handles, that refetching profiles adds no second text
 * watcher, and the tooltip's text and position. Work runs on background threads as well as the
 * main looper, so the path polls with idleUntil between steps.
 */
package com.netflix.mediaclient.ui.identity

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.StatusCodes
import testing.HostProcess
import testing.PlatformUserManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdentityFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper and sleeps 20 ms per round for up to 5 seconds. Unlike await in other
     * tests it asserts nothing, so callers check the outcome themselves.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The gate as the sign-in screen opens it; choosing a profile that must still make a handle opens the handle screen. */
    private fun openHandleScreen(): IdentityFragment {
        HostProcess.start()
        // getInstance is called before the platform provider is read, because the next line
        // requires its platform to be non-null.
        NetflixGames.getInstance()
        val locator = NetflixPlatformProvider.netflixPlatform!!.serviceLocator
        val userAgent = locator.get(UserAgentImpl2::class.java)!!
        // The only profile has isHandleRequired true, so choosing it leads to handle creation
        // rather than into the game.
        userAgent.session.profiles = mutableListOf<UserProfile>(
            UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Ana","handleConfiguration":{"isHandleRequired":true}}""")))
        // The manager's selection callback selects the chosen profile on the same user agent.
        PlatformUserManager(userAgent) { id, _ -> userAgent.selectProfile(id) }.install(locator)
        SdkAuthActivity.startSdkAuthActivityForProfileGate(app, ProfileGateReason.checkAccessProfileReselectionRequired, "session-3")
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The auth Activity starts the gate for a result, and that recorded intent builds the gate
        // Activity.
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, shadowOf(auth).nextStartedActivityForResult.intent).setup().get()
        val list = gate.findViewById<LinearLayout>(R.id.profiles_gate_list)!!
        // The profile list is filled asynchronously, so the test waits for its first button before
        // clicking.
        idleUntil { list.childCount > 0 }
        (list.getChildAt(0) as Button).performClick()
        // Waits until the fragment is attached and has created its view, since requireView would
        // throw before that.
        idleUntil { gate.supportFragmentManager.fragments.any { it is IdentityFragment && it.view != null } }
        return gate.supportFragmentManager.fragments.filterIsInstance<IdentityFragment>().single()
    }

    @Test
    fun choosingAProfileWithoutHandleOpensTheHandleCreation() {
        val view = openHandleScreen().requireView()
        assertEquals(app.getString(R.string.create_game_handle_title), view.requireViewById<TextView>(R.id.handle_title).text.toString())
        assertEquals(app.getString(R.string.handle_creation_button_text), view.requireViewById<Button>(R.id.handle_creation_button).text.toString())
    }

    @Test
    fun aTypedHandleIsCheckedByItsRulesThenByTheServer() {
        val view = openHandleScreen().requireView()
        val input = view.requireViewById<EditText>(R.id.handle_input_field)
        val message = view.requireViewById<TextView>(R.id.handle_helper_text)
        val save = view.requireViewById<Button>(R.id.handle_creation_button)

        input.setText("ab")
        // Two characters are below the minimum of 3, and the message is formatted with that
        // minimum.
        assertEquals(app.getString(R.string.handle_error_dialog_message_short, 3), message.text.toString())
        input.setText("ab-c!")
        assertEquals(app.getString(R.string.handle_error_invalid_character), message.text.toString())
        // Seventeen characters exceed the maximum of 16.
        input.setText("a".repeat(17))
        assertEquals(app.getString(R.string.handle_error_dialog_message_long, 16), message.text.toString())
        // After the last invalid input, save stays disabled.
        assertTrue(!save.isEnabled)

        // A valid handle goes to the server's availability check, which fails here for want of a network session:
        // that error isn't shown, and the player may still try to save.
        input.setText("player_one")
        // Save is enabled only after the asynchronous availability check returns, so the test
        // polls for it.
        idleUntil { save.isEnabled }
        assertTrue(save.isEnabled)
        assertEquals("", message.text.toString())
    }

    @Test
    fun aProfileShownAgainStillChecksATypedHandleOnce() {
        val fragment = openHandleScreen()
        val input = fragment.requireView().requireViewById<EditText>(R.id.handle_input_field)
        // Records the input's watcher count before profiles are fetched again.
        val watchers = shadowOf(input).watchers.size
        ViewModelProvider(fragment.requireActivity())[IdentityViewModel::class.java].fetchProfilesList()
        shadowOf(Looper.getMainLooper()).idle()
        // An equal count shows that binding the profile again did not add another watcher, so each
        // keystroke is still validated once.
        assertEquals(watchers, shadowOf(input).watchers.size)
    }

    @Test
    fun aSuggestedHandleShowsTheTooltipOverTheSuggestButton() {
        val activity = openHandleScreen().requireActivity()
        (ViewModelProvider(activity)[IdentityViewModel::class.java].showSuggestHandleTooltip as MutableLiveData).value = true
        // Advances the main looper clock by 500 ms so delayed work for showing the tooltip runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(app.getString(R.string.handle_suggestion_in_creation) in semanticsIn(activity.window.decorView).texts())
    }

    @Test
    fun theTooltipSitsJustAboveTheSuggestButton() {
        val fragment = openHandleScreen()
        val decor = fragment.requireActivity().window.decorView as android.view.ViewGroup
        (ViewModelProvider(fragment.requireActivity())[IdentityViewModel::class.java].showSuggestHandleTooltip as MutableLiveData).value = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        fun at(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }.toList()
        // The tooltip is taken as the decor view's last child, that is, the view added most
        // recently.
        val tooltip = decor.getChildAt(decor.childCount - 1)
        val (left, top) = at(tooltip)
        // The tooltip's bottom-left must equal the button's top-left in window coordinates. For
        // example, a tooltip at (x, 300) with height 40 matches a button at (x, 340).
        assertEquals(at(fragment.requireView().requireViewById(R.id.suggest_handle_button)), listOf(left, top + tooltip.height))
    }
}
