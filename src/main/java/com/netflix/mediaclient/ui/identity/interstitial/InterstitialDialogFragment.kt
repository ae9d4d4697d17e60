/*
 * Shows an alert dialog titled with the profile name given to newInstance, with a fixed message
 * and an OK button that only dismisses it.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.netflix.nfgsdk.R

/** The handle screen's "learn more": what a game handle is, for the profile [ARG_NAME]. */
class InterstitialDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(ARG_NAME))
            .setMessage(R.string.handle_interstitial_message)
            .setPositiveButton(R.string.label_ok, null)
            .create()

    companion object {
        private const val ARG_AVATAR = "avatarUrl"
        private const val ARG_NAME = "profileName"

        // Arguments go in a Bundle so they survive the fragment's recreation; creating the
        // fragment any other way leaves requireArguments to throw.
        fun newInstance(avatarUrl: String?, name: String?): InterstitialDialogFragment =
            InterstitialDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AVATAR, avatarUrl)
                    putString(ARG_NAME, name)
                }
            }
    }
}
