/*
 * Runs the screen where a user creates or edits their public handle. It binds the layout by hand,
 * observes an activity-scoped IdentityViewModel for the profile, suggested handles, tooltip and
 * suggest-button state, and one-off events, and writes the results into the views. Each text
 * change is first checked locally against length limits and a regex. Only text that passes and
 * differs from the current handle starts a network availability check, along with a one-second
 * debounce job that shows a spinner. Availability and save results come back as events; a
 * successful save finishes the activity with RESULT_OK, and other outcomes show a dialog and log
 * an error.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.IdentityViewModel.HandleCheckError
import com.netflix.mediaclient.ui.identity.IdentityViewModel.SuggestHandleState
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.ui.widget.tooltip.tooltipHawkinsText
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.identity.autohandle.HandleSaveResultCode
import logging.ClEventLogger
import logging.ErrorLogger
import render.RenderReporter
import status.StatusCodes
import views.ViewFinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The host activity provides the shared view model, receives the save result and shows the
 * dialogs. showServiceErrorDialog casts it to NetflixActivity, while showAlertDialog shows nothing
 * unless it is one.
 */
class IdentityFragment : NetflixFragment() {
    /**
     * Set to true only once the debounce delay in checkHandleAvailability has elapsed, and set
     * back to false at the end of every onHandleTextChanged pass. onNetworkChange reads it to
     * decide whether to re-run validation.
     */
    private var awaitingHandleCheck: Boolean = false
    /**
     * True when the loaded profile had no handle. It is passed to suggestHandle and setHandle, and
     * it picks which view the Learn more event is logged against.
     */
    private var creatingHandle = false
    /**
     * The pending debounce coroutine. It is cancelled on every text change and when an
     * availability result arrives, so the spinner only appears for checks slower than the delay.
     */
    private var handleCheckJob: Job? = null
    /**
     * Kept so the profile observer can remove the previous watcher before adding a new one.
     * Without that, each profile emission would stack another listener and validate every
     * keystroke several times.
     */
    private var handleTextWatcher: TextWatcher? = null
    private var userProfile: UserProfile? = null
    /**
     * True only when the fragment starts without saved state. After a restore, the profile's
     * handle does not overwrite the restored text and no automatic suggestion is requested.
     */
    private var prefillHandleText = true
    /**
     * How long a started availability check must stay unanswered before the loading spinner is
     * shown.
     */
    private val debounceDelay = 1.seconds

    // CL event logger
    private val clLogger = ClEventLogger()

    // Error Logger
    private val errorLogger = ErrorLogger(clLogger)

    /**
     * Assigned in onCreateView by bindViews; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IdentityFragmentBinding

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives fragment recreation and keeps
     * the handle text stored by onSaveInstanceState.
     */
    private lateinit var viewModel: IdentityViewModel

    /**
     * Hosts the Compose tooltip shown over the activity for the suggest button.
     */
    private lateinit var overlayManager: ComposeViewOverlayManager

    companion object {
        const val TAG: String = ""
        /**
         * Takes no arguments; all screen state comes from the activity-scoped view model.
         */
        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
        /**
         * Callback for when handle dialog is closed.
         */
        private fun onHandleErrorDialogClosed() {}

        /**
         * Callback for when the alert dialog is closed.
         */
        private fun onGenericErrorDialogClosed() {}
    }

    /**
     * A view holds one focus listener, so calling this again on each profile emission replaces the
     * listener rather than adding another.
     */
    private fun setupFocusListener() {
        binding.handleInputField.setOnFocusChangeListener { view, hasFocus ->
            onHandleFocusChanged(view, hasFocus)
        }
    }

    private fun onHandleFocusChanged(view: View, hasFocus: Boolean) {
        // A null text gives false here, so a field with no Editable is padded as non-empty.
        updateHandlePadding((binding.handleInputField.text?.isEmpty() == true), hasFocus)
    }

    /**
     * Shows the available message as helper text rather than as an error, applies the available
     * background and text color, hides the spinner and enables saving.
     */
    private fun showHandleAvailable() {
        showHandleMessage(getString(R.string.handle_available_text), isError = false)
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.handleText.setTextColor(resources.getColor(R.color.handle_input_text_border_available, null))
        binding.loadingView?.visibility = View.GONE
        binding.saveHandleButton.isEnabled = true
    }

    /**
     * Returns the input to a neutral look and disables saving until a later check reports the
     * handle available.
     */
    private fun resetHandleInput() {
        showHandleMessage("", isError = false)
        binding.handleText.setTextColor(resources.getColor(R.color.primary_text_color, null))
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.loadingView?.visibility = View.GONE
        binding.saveHandleButton.isEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.identity_fragment, container, false)
        binding = bindViews(root)
        // Scoped to the activity rather than this fragment, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(requireActivity(), IdentityViewModelFactory()).get(IdentityViewModel::class.java)
        overlayManager = ComposeViewOverlayManager(requireActivity())
        prefillHandleText = savedInstanceState == null
        // Null events are ignored; each non-null event goes to handleViewModelEvent.
        viewModel.uiEvents.observe(viewLifecycleOwner) { it?.let { handleViewModelEvent(it) } }
        // Also runs for a null profile. Then only the subtitle, text watcher, focus listener and
        // Learn more listener are refreshed, using the creation description and an empty profile
        // name.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            userProfile = profile
            if (profile != null) {
                if (prefillHandleText) {
                    // On the first emission no text watcher is attached yet, so this prefill does
                    // not trigger validation. On later emissions the previous watcher is still
                    // attached, so it does.
                    binding.handleInputField.setText(profile.fullHandle)
                    updateHandlePadding(profile.fullHandle.isNullOrEmpty(), hasFocus = false)
                    // Auto-suggest a handle when creating one
                    if (profile.fullHandle.isNullOrEmpty()) {
                        // No existing handle means creation mode, and a suggestion is requested at
                        // once so the field is not left empty.
                        creatingHandle = true
                        viewModel.suggestHandle(false, true)
                    } else {
                        creatingHandle = false
                        viewModel.enableSuggestHandle()
                    }
                }
                // The button and title text are updated on every non-null emission, even when
                // prefilling is skipped after a restore.
                binding.saveHandleButton.text =
                    getText(
                        if (profile.fullHandle.isNullOrEmpty()) {
                            R.string.handle_creation_button_text
                        } else {
                            R.string.manage_handle_save_button
                        }
                    )
                val toolbarTitle =
                    getText(
                        if (profile.fullHandle.isNullOrEmpty()) {
                            R.string.create_game_handle_title
                        } else {
                            R.string.manage_game_handle_title
                        }
                    )
                binding.handleTitle.contentDescription = toolbarTitle
                binding.handleTitle.text = toolbarTitle
            }
            val subtitleResourceId =
                if (userProfile?.fullHandle.isNullOrEmpty()) {
                    R.string.handle_creation_description_text
                } else {
                    R.string.handle_management_description_text
                }
            // The profile name is formatted into the string resource, which is then parsed as HTML
            // in legacy mode so markup in the resource is rendered; a missing name becomes an
            // empty string.
            val subtitleText = Html.fromHtml(getString(subtitleResourceId, userProfile?.profileName ?: ""), Html.FROM_HTML_MODE_LEGACY)
            binding.highlightedText.text = subtitleText
            // Removing the old watcher first keeps exactly one watcher attached across repeated
            // profile emissions.
            handleTextWatcher?.let { binding.handleInputField.removeTextChangedListener(it) }
            handleTextWatcher = binding.handleInputField.addTextChangedListener(afterTextChanged = { text ->
                onHandleTextChanged(text.toString())
            })
            setupFocusListener()
            // The avatar URL and name are captured now; a later profile emission binds a new click
            // listener with fresh values.
            setLearnMoreListener(userProfile?.avatarUrl, userProfile?.profileName)
        }
        // Called after the profile observer is registered, so the result of the fetch is seen by
        // it.
        viewModel.fetchProfilesList()
        viewModel.suggestedHandle.observe(viewLifecycleOwner) { handle ->
            if (handle.isNotEmpty()) {
                // setText goes through the text watcher, so a suggested handle is validated and
                // availability-checked exactly like typed input.
                binding.handleInputField.setText(handle)
                updateHandlePadding(handle.isEmpty(), binding.handleInputField.hasFocus())
            }
        }
        viewModel.showSuggestHandleTooltip.observe(viewLifecycleOwner) { showTooltip ->
            if (showTooltip == true) {
                try {
                    val button: View = binding.suggestHandleButton
                    // Showing the tooltip needs the anchor's position. An anchor that is not laid
                    // out yet waits for the next global layout.
                    if (button.isLaidOut) {
                        showSuggestTooltip(button)
                    } else {
                        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself first so the tooltip is shown only
                                // once per layout wait.
                                button.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                showSuggestTooltip(button)
                            }
                        }
                        button.viewTreeObserver.addOnGlobalLayoutListener(listener)
                    }
                } catch (e: Exception) {
                    errorLogger.logError(
                        ErrorType.identity,
                        IdentityRepositoryImpl.decodeString("") + e.message,
                        StatusCodes.GENERIC_ERROR,
                        false
                    )
                }
            }
        }
        binding.handleToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.saveHandleButton.setOnClickListener { onHandleSaveClicked(it) }
        // The counter limit shows the same maximum that onHandleTextChanged enforces.
        binding.handleTextInputLayout.counterMaxLength = viewModel.maxLength
        val button = binding.suggestHandleButton
        // The button variable is captured here so state updates and clicks both target the same
        // bound view.
        viewModel.suggestHandleState.observe(viewLifecycleOwner) { updateSuggestButton(button, it) }
        button.setOnClickListener { onSuggestHandleClicked(it) }
        return root
    }

    /**
     * Looks up the views of the layout, failing with the name of the first missing required view.
     */
    private fun bindViews(root: View): IdentityFragmentBinding {
        // missingId always holds the id being looked up. A required lookup that returns null exits
        // the labeled block with missingId still set to that id, and control falls through to the
        // throw below. For example, a missing handle_title leaves missingId at R.id.handle_title,
        // and the exception message ends with that resource's name.
        var missingId = R.id.handle_creation_button
        run lookup@{
            val saveHandleButton = ViewFinder.findChildViewById<NetflixTextButton>(root, missingId) ?: return@lookup
            // This result is neither checked nor kept, so the container is optional.
            ViewFinder.findChildViewById<FrameLayout>(root, R.id.handle_creation_button_container)
            missingId = R.id.handle_desc
            val handleDesc = ViewFinder.findChildViewById<NetflixTextView>(root, missingId) ?: return@lookup
            missingId = R.id.handle_entry_container
            val handleEntryContainer = ViewFinder.findChildViewById<LinearLayout>(root, missingId) ?: return@lookup
            missingId = R.id.handle_helper_text
            val handleHelperText = ViewFinder.findChildViewById<NetflixTextView>(root, missingId) ?: return@lookup
            missingId = R.id.handle_helper_text_container
            // handle_helper_text_container and handle_image are required to exist but are not
            // stored in the binding.
            ViewFinder.findChildViewById<LinearLayout>(root, missingId) ?: return@lookup
            missingId = R.id.handle_image
            ViewFinder.findChildViewById<NetflixImageView>(root, missingId) ?: return@lookup
            missingId = R.id.handle_input_field
            val handleInputField = ViewFinder.findChildViewById<TextInputEditText>(root, missingId) ?: return@lookup
            missingId = R.id.handle_text_counter
            val handleTextCounter = ViewFinder.findChildViewById<NetflixTextView>(root, missingId) ?: return@lookup
            missingId = R.id.handle_text_input_layout
            val handleTextInputLayout = ViewFinder.findChildViewById<TextInputLayout>(root, missingId) ?: return@lookup
            missingId = R.id.handle_title
            val handleTitle = ViewFinder.findChildViewById<NetflixTextView>(root, missingId) ?: return@lookup
            missingId = R.id.handle_toolbar
            val handleToolbar = ViewFinder.findChildViewById<Toolbar>(root, missingId) ?: return@lookup
            missingId = R.id.learn_more_button
            val learnMoreButton = ViewFinder.findChildViewById<NetflixTextButton>(root, missingId) ?: return@lookup
            missingId = R.id.loading_indicator
            val loadingIndicator = ViewFinder.findChildViewById<ProgressBar>(root, missingId) ?: return@lookup
            // Optional: no null check, which is why every use of loadingView goes through a safe
            // call.
            val loadingView = ViewFinder.findChildViewById<ProgressBar>(root, R.id.loading_view)
            // Throws ClassCastException if the layout root is not a NestedScrollView.
            val rootView = root as NestedScrollView
            missingId = R.id.suggest_handle_button
            val suggestHandleButton = ViewFinder.findChildViewById<AppCompatImageButton>(root, missingId) ?: return@lookup
            return IdentityFragmentBinding(
                rootView,
                saveHandleButton,
                handleDesc,
                handleEntryContainer,
                handleHelperText,
                handleInputField,
                handleTextCounter,
                handleTextInputLayout,
                handleTitle,
                handleToolbar,
                learnMoreButton,
                loadingIndicator,
                loadingView,
                suggestHandleButton
            )
        }
        // getResourceName returns the fully qualified "package:type/entry" form of the missing id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(IdentityRepositoryImpl.decodeString("") + resourceName)
    }

    private fun updateSuggestButton(
        button: AppCompatImageButton,
        state: SuggestHandleState?
    ) {
        // A null state falls into the else branch and is treated like NOT_AVAILABLE, so the button
        // is hidden and disabled.
        when (state) {
            SuggestHandleState.ENABLED -> {
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }

            SuggestHandleState.DISABLED -> {
                button.isEnabled = false
                button.visibility = View.VISIBLE
            }

            SuggestHandleState.NOT_AVAILABLE -> {
                button.isEnabled = false
                button.visibility = View.GONE
            }

            else -> {
                button.isEnabled = false
                button.visibility = View.GONE
            }
        }
    }

    /**
     * Passes the current creation flag so suggestions made during editing are requested in the
     * matching mode.
     */
    private fun onSuggestHandleClicked(view: View) {
        viewModel.suggestHandle(true, creatingHandle)
    }

    /**
     * Re-checks the entered handle when the network changes while a check is pending.
     */
    fun onNetworkChange() {
        // Only re-validates when a debounced check was still outstanding; otherwise a network
        // change has no effect.
        if (awaitingHandleCheck) {
            onHandleTextChanged(binding.handleInputField.text.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored in the view model before the state is saved. The recreated fragment skips the
        // profile prefill, so this value is not overwritten.
        viewModel.updateEditTextFieldForStateRestore(binding.handleInputField.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Render completion is reported only while a context is attached.
        context?.let {
            RenderReporter.reportRenderComplete(
                it,
                RenderCompletionReason.Success
            )
        }
    }

    private fun showHandleCheckResult(
        result: CheckHandleAvailabilityRequest.Result,
        errorState: HandleCheckError
    ) {
        // A message from the result's alert fields takes precedence over the locally built one.
        // Only when the alert has no text does errorState choose a string resource.
        val errorMessage: String = result
            .alertFields()
            ?.message
            ?.textFields()
            ?.text ?: when (errorState) {
            HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
            HandleCheckError.MAX_COUNT_EXCEEDED ->
                getString(
                    R.string.handle_error_dialog_message_long,
                    viewModel.maxLength
                )

            HandleCheckError.TOO_SHORT_COUNT ->
                getString(
                    R.string.handle_error_dialog_message_short,
                    viewModel.minLength
                )

            // HIDE_ERROR clears the message instead of showing one.
            HandleCheckError.HIDE_ERROR -> ""
            else -> getString(R.string.handle_error_not_available)
        }
        showHandleMessage(errorMessage, isError = true)
        // HIDE_ERROR leaves the input's look unchanged and enables saving. Every other error
        // applies the error styling and disables saving.
        if (errorState != HandleCheckError.HIDE_ERROR) {
            binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.handleText.setTextColor(
                resources.getColor(R.color.handle_input_text_border_error, null)
            )
            binding.saveHandleButton.isEnabled = false
        } else {
            binding.saveHandleButton.isEnabled = true
        }
        // The spinner is hidden on both paths, since a result means the check is over.
        binding.loadingView?.visibility = View.GONE
    }

    /**
     * A null title falls back to the generic handle error title; closing the dialog calls a no-op
     * callback.
     */
    private fun showServiceErrorDialog(
        title: String?,
        message: String
    ) {
        val netflixActivity = activity as NetflixActivity
        netflixActivity.displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title),
            message,
            { onHandleErrorDialogClosed() },
            true
        )
    }

    /**
     * Runs for every text change, including programmatic setText. The counter is updated first,
     * then any pending suggestion, availability check and debounce job is cancelled, so a stale
     * result cannot overwrite the state for the new text.
     */
    private fun onHandleTextChanged(handleText: String) {
        binding.handleTextCounter.text =
            getString(R.string.handle_character_counter, handleText.length.toString())
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()
        handleCheckJob?.cancel()
        // Branch order matters. An empty field is handled before the length checks, and both
        // length checks come before the regex, so the first rule a text breaks decides the
        // message. For example, a text that is both too long and has bad characters shows the
        // too-long message.
        when {
            // Handle text cleared out
            handleText.isEmpty() -> {
                viewModel.cancelHandleAvailabilityCheck()
                resetHandleInput()
            }

            // Handle text below min length
            handleText.length < viewModel.minLength -> {
                // Each local rejection is wrapped in a ValidationError result carrying the error
                // code from createAlertFieldsWithErrorCodeForCL. The result is shown and used to
                // close the validate-input logging session opened just before or after it is
                // built.
                viewModel.startValidateInputCLSession()
                val params = viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                val result =
                    CheckHandleAvailabilityRequest.Result(
                        HandleSaveResultCode.ValidationError,
                        params
                    )
                showHandleCheckResult(
                    result,
                    HandleCheckError.TOO_SHORT_COUNT
                )
                viewModel.endValidateInputCLSession(result)
                // Set here because the return skips the assignment at the end of the method.
                awaitingHandleCheck = false
                return
            }

            // Handle text exceeds max length
            handleText.length > viewModel.maxLength ->
                {
                    val params = viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                    val result =
                        CheckHandleAvailabilityRequest.Result(
                            HandleSaveResultCode.ValidationError,
                            params
                        )
                    viewModel.startValidateInputCLSession()
                    showHandleCheckResult(
                        result,
                        HandleCheckError.MAX_COUNT_EXCEEDED
                    )
                    viewModel.endValidateInputCLSession(result)
                }

            // Check handle string pattern
            !viewModel.regex.matches(handleText) -> {
                val params = viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                val result =
                    CheckHandleAvailabilityRequest.Result(
                        HandleSaveResultCode.ValidationError,
                        params
                    )
                viewModel.startValidateInputCLSession()
                showHandleCheckResult(
                    result,
                    HandleCheckError.INVALID_CHAR
                )
                viewModel.endValidateInputCLSession(result)
            }

            else -> {
                // If handle match existing profile handle, then show available
                if (userProfile?.fullHandle?.equals(handleText, ignoreCase = true) == true) {
                    showHandleAvailable()
                } else {
                    // Network calls
                    handleCheckJob?.cancel()
                    // Resetting disables saving while the check is pending.
                    resetHandleInput()
                    // The debounce coroutine is tied to the view lifecycle, so it is cancelled
                    // with the view. It runs alongside the view model's check and only marks the
                    // check as awaited and shows the spinner after the delay.
                    handleCheckJob =
                        viewLifecycleOwner.lifecycleScope.launch { checkHandleAvailability() }
                    viewModel.checkHandleAvailability(handleText)
                }
            }
        }
        awaitingHandleCheck = false
    }

    private fun onHandleSaveClicked(view: View) {
        // Offline saves skip the view model and are fed straight into onSetHandleResult as a
        // NetworkError result, so offline and failed online saves share the same dialog and
        // logging path.
        if (ActivityUtils.isNetworkAvailable(activity)) {
            viewModel.setHandle(binding.handleInputField.text.toString(), creatingHandle)
            binding.saveHandleButton.isEnabled = false
            binding.loadingIndicator.visibility = View.VISIBLE
            // A text scale of zero hides the label while keeping the button's size, so the spinner
            // shows in its place.
            binding.saveHandleButton.textScaleX = 0.0f
        } else {
            onSetHandleResult(SetHandleRequest.Result(HandleSaveResultCode.NetworkError, null, null))
        }
    }

    private fun onSetHandleResult(result: SetHandleRequest.Result?) {
        // The button and spinner are restored before the result is inspected; a null result only
        // restores them.
        binding.saveHandleButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
        binding.saveHandleButton.textScaleX = 1.0f
        result?.let {
            // The branch is chosen by the result code's ordinal. Ordinal 0 finishes with
            // RESULT_OK, 2 shows the no-network dialog, 6 and 7 show the unknown-failure dialog,
            // and any other ordinal shows the server's alert.
            when (it.resultCode().ordinal) {
                0 -> {
                    val intent = Intent()
                    // An empty intent is returned, so the caller learns only of success.
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                2 -> {
                    val title = getString(R.string.error_no_network_title)
                    val message = getString(R.string.error_no_network_message)
                    showServiceErrorDialog(title, message)
                    errorLogger.logError(
                        ErrorType.network,
                        IdentityRepositoryImpl.decodeString(""),
                        StatusCodes.NETWORK_ERROR,
                        true
                    )
                }

                6, 7 -> {
                    val title = getString(R.string.error_login_failure_unknown_title)
                    val message = getString(R.string.error_login_failure_unknown_message)
                    showServiceErrorDialog(title, message)
                    errorLogger.logError(
                        ErrorType.network,
                        IdentityRepositoryImpl.decodeString(""),
                        StatusCodes.SERVER_ERROR,
                        true
                    )
                }

                else -> {
                    // Unlisted codes show the server-supplied alert and then log an ErrorOccurred
                    // event.
                    showAlertDialog(it.alertFields())
                    val alert = it.alertFields()
                    // Falls back to "-1" when the alert or its code is missing; the same value
                    // fills the first two ErrorDetails fields.
                    val errorCode = alert?.errorCode ?: (-1).toString()
                    val message = IdentityRepositoryImpl.decodeString("")
                    val errorDetails = ErrorDetails(
                        errorCode,
                        errorCode,
                        true,
                        null,
                        arrayOf(message)
                    )
                    Logger.logEvent(
                        ErrorOccurred(
                            null,
                            ErrorType.network,
                            errorDetails,
                            NetflixPlatformProvider.getGamePlaySessionId()
                        )
                    )
                }
            }
        }
    }

    private fun showHandleMessage(
        message: String,
        isError: Boolean
    ) {
        // The message is mirrored into handleText and into exactly one of the layout's helper and
        // error slots. The other slot is cleared so an old error or helper does not linger.
        binding.handleText.text = message
        if (isError) {
            binding.handleTextInputLayout.helperText = null
            binding.handleTextInputLayout.error = message
        } else {
            binding.handleTextInputLayout.helperText = message
            binding.handleTextInputLayout.error = null
        }
    }

    /**
     * Does no network work itself. delay is cancellable, so a cancel within one second leaves the
     * flag and spinner untouched.
     */
    private suspend fun checkHandleAvailability() {
        delay(debounceDelay)
        awaitingHandleCheck = true
        binding.loadingView?.visibility = View.VISIBLE
    }

    /**
     * Each call replaces the previous click listener, so the dialog always uses the most recently
     * bound values.
     */
    fun setLearnMoreListener(
        avatarUrl: String?,
        profileName: String?
    ) {
        binding.learnMoreButton.setOnClickListener { view ->
            onLearnMoreClicked(avatarUrl, profileName, view)
        }
    }

    private fun onLearnMoreClicked(
        avatarUrl: String?,
        profileName: String?,
        view: View
    ) {
        // The click is logged before the host check, so it is recorded even when the fragment is
        // detached and no dialog is shown.
        Logger.logEvent(
            Selected(
                AppView.learnMoreButton,
                if (creatingHandle) {
                    AppView.createPublicHandle
                } else {
                    AppView.editPublicHandle
                },
                CommandValue.LearnMoreCommand,
                null
            )
        )
        val host = activity ?: return
        val dialog = InterstitialDialogFragment.newInstance(avatarUrl, profileName)
        dialog.show(host.supportFragmentManager, IdentityRepositoryImpl.decodeString(""))
    }

    /**
     * Shows an alertdialog corresponding to the server response
     */
    private fun showAlertDialog(alertFields: AlertFields?) {
        // When the host is not a NetflixActivity, nothing is shown.
        if (activity is NetflixActivity) {
            val title = alertFields?.title?.textFields()?.text ?: getString(R.string.handle_error_dialog_title)
            val rawMessage = alertFields?.message?.textFields()?.text ?: getString(R.string.handle_error_dialog_message_generic)
            // Kotlin's toInt throws NumberFormatException for a code that is not a whole number.
            val errorCode = alertFields?.errorCode?.toInt()
            // Only -200, -201 and -202 map to a status code. For example, errorCode "-201"
            // produces rawMessage, a space, and the error_code string formatted with
            // HANDLE_ERROR_201; any other code shows rawMessage unchanged.
            val statusCode = when (errorCode) {
                -200 -> StatusCode.HANDLE_ERROR_200
                -201 -> StatusCode.HANDLE_ERROR_201
                -202 -> StatusCode.HANDLE_ERROR_202
                else -> null
            }
            val message = if (statusCode != null) {
                "$rawMessage${StringUtils.SPACE}${getString(R.string.error_code, statusCode.toString())}"
            } else {
                rawMessage
            }
            // The button label falls back to the standard OK label when the alert has none.
            val buttonMessage = alertFields?.button?.label()?.textFields()?.text ?: getString(R.string.label_ok)
            val netflixActivity = activity as NetflixActivity
            netflixActivity.displayServiceAgentDialog(
                title,
                message,
                buttonMessage,
                { onGenericErrorDialogClosed() },
                true
            )
        }
    }

    private fun showSuggestTooltip(tooltipAnchor: View) {
        // The tooltip is placed above the suggest button, and each visibility change is reported
        // through onTooltipShown.
        overlayManager.showTooltip(
            anchor = tooltipAnchor,
            style = HawkinsTooltip.Style(
                theme = Theme.Light,
                maxWidth = 4.dp,
                padding = 0.dp,
                margin = 0.dp,
                position = HawkinsTooltip.Position.Top,
                edgeMargin = 0.dp,
                cornerRadius = 0.dp
            ),
            content = { tooltipHawkinsText(stringResource(R.string.handle_suggestion_in_creation)) },
            onVisibilityChanged = { onTooltipShown(it) }
        )
    }

    private fun onTooltipShown(show: Boolean) {
        // Called on both show and hide changes, because the visibility flag is not checked.
        viewModel.suggestHandleTooltipShown()
    }

    /**
     * Uses system display metrics to convert 16dp of horizontal padding and 2dp or 8dp of vertical
     * padding. An empty, unfocused field gets 2dp on top and 8dp below; otherwise the values are
     * swapped. At density 2.0 that is 32px sides with 4px top and 16px bottom for the empty case.
     */
    private fun updateHandlePadding(isEmpty: Boolean, hasFocus: Boolean) {
        val metrics = Resources.getSystem().displayMetrics
        val horizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics).toInt()
        val small = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics).toInt()
        val large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
        if (isEmpty && !hasFocus) {
            binding.handleTextInputLayout.setPadding(horizontal, small, horizontal, large)
        } else {
            binding.handleTextInputLayout.setPadding(horizontal, large, horizontal, small)
        }
    }

    private fun handleViewModelEvent(event: IdentityViewModel.Event) {
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // Cancelling the debounce stops a spinner from appearing after the result. If the
                // spinner is already visible, the branches below hide it.
                handleCheckJob?.cancel()
                // Events with a null status are ignored and leave the input as it was.
                event.status?.let { result ->
                    if (result.resultCode() != HandleSaveResultCode.Ok) {
                        // Handle has error
                        val errorCase =
                            when (result.resultCode().ordinal) {
                                // Ordinals 1, 3 and 4 show "not available", 2, 6 and 7 hide the
                                // message but still enable saving, and 5 shows the
                                // invalid-character message. Any ordinal not listed throws.
                                1, 3, 4 -> HandleCheckError.NOT_AVAILABLE
                                2, 6, 7 -> HandleCheckError.HIDE_ERROR
                                5 -> HandleCheckError.INVALID_CHAR
                                else -> throw NoWhenBranchMatchedException()
                            }
                        showHandleCheckResult(result, errorCase)
                    } else {
                        // Handle is available
                        showHandleAvailable()
                    }
                }
            }

            is IdentityViewModel.Event.SetHandleResult -> onSetHandleResult(event.status)
            else -> {}
        }
    }
}
