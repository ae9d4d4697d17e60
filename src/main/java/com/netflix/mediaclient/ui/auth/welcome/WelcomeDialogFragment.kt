/*
 * Shows the welcome dialog and sends its two buttons to the auth view model that the host activity
 * owns: sign-in asks it to navigate to the LOGIN flow, and privacy asks it to navigate to the
 * PRIVACY flow.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R

/** The first sign-in step: sign in, or read the privacy statement. */
class WelcomeDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.welcome_dialog, container, false)
        val activity = requireActivity()
        // The view model is scoped to the activity rather than to this fragment, so the dialog
        // shares the activity's instance; the factory runs only when none exists yet.
        val viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        // requireViewById throws if the layout lacks the id, so a missing button fails here
        // instead of being left without a listener.
        view.requireViewById<Button>(R.id.welcome_sign_in).setOnClickListener { viewModel.navigate(SdkAuthViewModel.AuthFlow.LOGIN) }
        view.requireViewById<Button>(R.id.welcome_privacy).setOnClickListener { viewModel.navigate(SdkAuthViewModel.AuthFlow.PRIVACY) }
        return view
    }

    companion object {
        const val TAG = "WelcomeDialogFragment"
    }
}
