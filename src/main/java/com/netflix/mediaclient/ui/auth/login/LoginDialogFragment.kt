/*
 * The sign-in button collects the typed id and password, disables itself and shows progress. It
 * then runs a reCAPTCHA request whose answer starts the view model's login. The view model comes
 * from the hosting activity, so the form shares the sign-in screen's SdkAuthViewModel and its
 * phone countries.
 */
package com.netflix.mediaclient.ui.auth.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.RecaptchaRequestHandler
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R

/** The sign-in form: login id and password; signing in first asks reCAPTCHA, then signs in with its answer. */
class LoginDialogFragment : DialogFragment() {
    /**
     * The views are nullable and each one is accessed with ?., so a call made without a view does
     * nothing.
     */
    private var loginId: EditText? = null
    private var password: EditText? = null
    private var signIn: Button? = null
    private var progress: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_dialog, container, false)
        loginId = view.findViewById(R.id.login_id)
        password = view.findViewById(R.id.login_password)
        progress = view.findViewById(R.id.login_progress)
        // requireViewById throws if the layout lacks the button, unlike the nullable lookups
        // above.
        signIn = view.requireViewById<Button>(R.id.login_sign_in).also { it.setOnClickListener { signIn() } }
        return view
    }

    private fun signIn() {
        val activity = requireActivity()
        // The view model is scoped to the activity and built with the same factory, so this is the
        // instance the activity already uses.
        val viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        // Empty or missing fields give empty strings, not null.
        val id = loginId?.text?.toString().orEmpty()
        val pass = password?.text?.toString().orEmpty()
        // The button stays disabled until reset runs showProgress(false).
        showProgress(true)
        // The login runs only inside the reCAPTCHA callback. It sends the first loaded phone
        // country's code, or null when no countries are loaded yet.
        RecaptchaRequestHandler(activity) { response ->
            viewModel.login(LoginParams(id, pass, viewModel.countries.value?.firstOrNull()?.code, response))
        }.execute()
    }

    private fun showProgress(show: Boolean) {
        signIn?.isEnabled = !show
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Back to the form after a failed sign-in: the password is cleared, the button works again. */
    fun reset() {
        password?.text?.clear()
        showProgress(false)
    }

    companion object {
        const val TAG = "LoginDialogFragment"

        /** The account help page (its address is hidden). */
        @JvmField
        val LOGIN_HELP_URL: Uri = Uri.parse(RecaptchaManager.decodeString(""))
    }
}
