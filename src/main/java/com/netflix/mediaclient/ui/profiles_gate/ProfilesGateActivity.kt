/*
 * Shows the profiles from ProfilesGateViewModel as one button each and reacts to that view model's
 * navigation events. It also reacts to the events of ProfilePinViewModel, whose PIN dialog this
 * activity hosts. A tap on a profile goes to the view model, which answers with a PIN dialog,
 * loading, an error, the handle screen or a close. Close sets RESULT_OK and finishes. Both view
 * models are scoped to this activity, so they outlive a configuration change, and the profile list
 * is fetched only on first creation.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.nfgsdk.R

/**
 * The profile gate: lists the account's profiles (kids' profiles left out); choosing one selects it, a PIN-locked
 * one after its PIN. Ends with RESULT_OK once a profile is selected (or the user signed out).
 */
class ProfilesGateActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
    override val netflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.profilesGate

    private lateinit var viewModel: ProfilesGateViewModel
    private lateinit var list: LinearLayout
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profiles_gate)
        // A stray touch outside a dialog-styled window doesn't finish the gate without a result.
        setFinishOnTouchOutside(false)
        list = requireViewById(R.id.profiles_gate_list)
        progress = requireViewById(R.id.profiles_gate_progress)
        // The listener reads viewModel only when clicked, which is after the assignment below.
        // Registering it before viewModel is initialized therefore doesn't throw.
        requireViewById<Button>(R.id.profiles_gate_sign_out).setOnClickListener { viewModel.logout() }
        viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
        // LiveData replays its current value to a new observer. After recreation, the list is
        // rebuilt from the retained view model without a new fetch.
        viewModel.profiles.observe(this) { profiles ->
            progress.visibility = View.GONE
            // The list is cleared first, so a repeated emission replaces the buttons instead of
            // appending duplicates.
            list.removeAllViews()
            for (profile in profiles) {
                list.addView(Button(this).apply {
                    text = profile.profileName
                    setOnClickListener { viewModel.selectProfile(profile) }
                })
            }
        }
        viewModel.navigateTo.observe(this) { event ->
            when (event) {
                is ProfilesGateViewModel.Event.ShowPinDialog ->
                    ProfilePinDialogFragment.newInstance(event.profile.profileGuid).show(supportFragmentManager, ProfilePinDialogFragment.TAG)
                is ProfilesGateViewModel.Event.ShowError -> {
                    // The error hides the spinner that ShowLoading showed before it hands the
                    // status to handleErrors.
                    progress.visibility = View.GONE
                    handleErrors(event.status)
                }
                ProfilesGateViewModel.Event.ShowLoading -> progress.visibility = View.VISIBLE
                ProfilesGateViewModel.Event.Close -> close()
                ProfilesGateViewModel.Event.NavigateToHandleFlow -> showHandleScreen()
            }
        }
        // This activity is the owner, so any fragment that asks the activity for this view model
        // gets the same instance, and its events arrive here.
        val pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        // The dialog is looked up by tag on each event. If the dialog is gone, the null-safe calls
        // silently drop errors and progress.
        pinViewModel.navigateTo.observe(this) { event ->
            val pinDialog = supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) as ProfilePinDialogFragment?
            when (event) {
                is ProfilePinViewModel.Event.ShowError -> pinDialog?.handlePinError(event.status)
                ProfilePinViewModel.Event.Loading -> pinDialog?.showProgress(true)
                ProfilePinViewModel.Event.Close -> close()
                ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> showHandleScreen()
                // A cancelled PIN leaves the gate open, so the user can choose again.
                ProfilePinViewModel.Event.Cancelled -> Unit
            }
        }
        // The fetch runs only on a fresh start, because after recreation the retained view model
        // already holds the profiles.
        if (savedInstanceState == null) viewModel.fetchProfilesList()
    }

    /** The selected profile has no handle yet: the handle screen takes the gate's place and ends it once saved. */
    private fun showHandleScreen() {
        // Replacing android.R.id.content swaps the gate's whole layout for the fragment. No
        // back-stack entry is added, so back doesn't return to the list.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, IdentityFragment.newInstance(), IdentityFragment.TAG)
            .commit()
    }

    private fun close() {
        // The result carries no data, so the opener learns only that the gate ended with OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_REASON = "profileGateReason"

        /** Opens the gate for [reason]; the opener hears of its end in onActivityResult (request 9091). */
        fun startProfilesGatesActivityForResult(activity: Activity, reason: ProfileGateReason, sessionKey: String) {
            // The reason travels as its enum name, so reading it back needs the constant with that
            // same name.
            val intent = Intent(activity, ProfilesGateActivity::class.java).putExtra(EXTRA_REASON, reason.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivityForResult(intent, 9091)
        }
    }
}
