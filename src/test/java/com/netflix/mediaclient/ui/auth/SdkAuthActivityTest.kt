/*
 * Drives the sign-in activity under Robolectric. The first test starts the SDK, opens the activity
 * through its launcher and builds it from the recorded intent. It then steps through the device
 * dialog, the welcome fragment and the login fragment, submits the form, and waits for a new
 * dialog title. The second test calls handleErrors directly with three status codes and checks
 * each dialog's title, buttons and code, and that SILENT shows no new dialog. Every check reads
 * the latest alert dialog, so each result depends on which dialog appeared last.
 */
package com.netflix.mediaclient.ui.auth

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class SdkAuthActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] (the screens' work goes through background dispatchers). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 5 seconds without failing, so a timeout shows up as the next assertion
        // failing.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    private fun latestDialogTitle(): String =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()

    @Test
    fun signInScreenOpenedByTheUiLauncherLeadsThroughWelcomeToTheLoginDialogAndItsError() {
        HostProcess.start()
        NetflixGames.getInstance()
        SdkAuthActivity.startSdkAuthActivity(app, "session-1")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
        idle()

        // Not signed in: the welcome step, after the device check (Robolectric's device reports no memory).
        assertEquals(app.getString(R.string.ngp_device_requirements_not_met_title), latestDialogTitle())
        // Confirming the device dialog lets the flow go on to the welcome step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val welcome = activity.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as DialogFragment
        // This button leads to the login dialog, which is looked up below by its tag.
        welcome.requireView().findViewById<Button>(R.id.welcome_sign_in)!!.performClick()
        idle()

        val login = activity.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as LoginDialogFragment
        assertTrue(login.dialog!!.isShowing)
        val form = login.requireView()
        form.findViewById<EditText>(R.id.login_id)!!.setText("player@example.com")
        form.findViewById<EditText>(R.id.login_password)!!.setText("secret")
        form.findViewById<Button>(R.id.login_sign_in)!!.performClick()
        // Waits until a dialog with another title has replaced the device dialog as the latest
        // one.
        idleUntil { latestDialogTitle() != app.getString(R.string.ngp_device_requirements_not_met_title) }

        // reCAPTCHA can't run here (no Play services package), the sign-in goes on without a token, and with no
        // sign-in service on this machine it ends in the unknown-failure dialog over the reset form.
        assertEquals(app.getString(R.string.error_login_failure_unknown_title), latestDialogTitle())
        // After the failure the password field is empty and the sign-in button is enabled again
        // for a retry.
        assertEquals("", form.findViewById<EditText>(R.id.login_password)!!.text.toString())
        assertTrue(form.findViewById<Button>(R.id.login_sign_in)!!.isEnabled)
    }

    @Test
    fun errorDialogsFollowTheStatus() {
        HostProcess.start()
        // Built without an intent; this test only calls handleErrors on it.
        val activity = Robolectric.buildActivity(SdkAuthActivity::class.java).setup().get()
        activity.handleErrors(status.StatusCodes.INCORRECT_PASSWORD)
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.error_incorrect_password_title), shadowOf(dialog).title.toString())
        assertEquals(app.getString(R.string.error_cta_reset_password), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(app.getString(R.string.error_cta_retry), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        // The message ends with the error-code text for -162, the code shown for
        // INCORRECT_PASSWORD.
        assertTrue(shadowOf(dialog).message.toString().endsWith(app.getString(R.string.error_code, "-162")))

        activity.handleErrors(status.StatusCodes.NO_NETWORK)
        assertEquals(app.getString(R.string.error_no_network_title), latestDialogTitle())

        // SILENT should show no dialog, so the latest is still the NO_NETWORK one. assertNotNull
        // rules out both sides being null.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        activity.handleErrors(status.StatusCodes.SILENT)
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog())
        assertNotNull(before)
    }
}
