package com.netflix.nfgsdk.databinding

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView

/** The views of layout identity_fragment (the handle screen). */
class IdentityFragmentBinding(
    val root: NestedScrollView,
    val saveHandleButton: NetflixTextButton,
    val handleDesc: NetflixTextView,
    val handleEntryContainer: LinearLayout,
    val handleHelperText: NetflixTextView,
    val handleInputField: TextInputEditText,
    val handleTextCounter: NetflixTextView,
    val handleTextInputLayout: TextInputLayout,
    val handleTitle: NetflixTextView,
    val handleToolbar: Toolbar,
    val learnMoreButton: NetflixTextButton,
    val loadingIndicator: ProgressBar,
    val loadingView: ProgressBar?,
    val suggestHandleButton: AppCompatImageButton,
) {
    /** The line under the field: the check's message. */
    val handleText: NetflixTextView get() = handleHelperText

    /** The screen's description, with the profile's name highlighted. */
    val highlightedText: NetflixTextView get() = handleDesc
}
