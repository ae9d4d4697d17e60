/*
 * Shows a dialog where the user types a profile PIN. onCreateView inflates the layout, looks up
 * each required child view and throws if one is absent, then wires the input listeners and takes a
 * ProfilePinViewModel scoped to the activity. When the editor action fires with at least four
 * characters, the profile id and PIN go to the view model's selectProfile. handlePinError and
 * showProgress are public entry points: they reset the field, show the error message and icon, and
 * swap the spinner with the input. The profile id arrives through the arguments bundle filled by
 * newInstance, and dismissing the dialog hides the keyboard and calls cancelPinSelection.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import databinding.PlayerAccessInfoFactory
import app.cl.ClEventLogger
import app.cl.ErrorLogger
import views.ViewUtils

@StabilityInferred(parameters = 0)
class ProfilePinDialogFragment : DialogFragment() {
    /**
     * Created in onCreateView and set to null in onDestroyView, so it is only valid between those
     * two callbacks.
     */
    private var binding: PlayerAccessInfoFactory? = null

    /**
     * This field and the three view fields below are copied from the binding in onCreateView, and
     * unlike binding they are not cleared in onDestroyView.
     */
    private var pinInput: EditText? = null

    private var pinMessage: NetflixTextView? = null

    private var errorIcon: ImageView? = null

    private var progressBar: ProgressBar? = null

    /**
     * Mirrors the last value passed to showProgress.
     */
    private var showingProgress: Boolean = false

    /**
     * Comes from the activity's ViewModelProvider, so fragments of the same activity asking for
     * this class share one instance. It stays null if the fragment has no activity when its view
     * is created.
     */
    private var viewModel: ProfilePinViewModel? = null

    /**
     * Reports PIN failures from handlePinError.
     */
    private val errorLogger: ErrorLogger = ErrorLogger(ClEventLogger())

    /**
     * Read from the arguments in onCreateView. It is used both in the forgot-PIN URL and as the
     * profile passed to selectProfile.
     */
    private var profileId: String? = null

    companion object {

        /***
         * Opens the "forgot PIN" link for the fragment's profile, if an activity can handle it.
         */
        fun openUri(fragment: ProfilePinDialogFragment, view: View?) {
            val profileId: String? = fragment.profileId
            // The profile id is appended to the base URL, and a null id is appended as the text
            // null.
            val url: String = baseUrl + profileId
            val data: Uri = Uri.parse(url)
            val str: String = ""
            val action: String = ProfilePinRepository.decryptString(str)
            val intent: Intent = Intent(action, data)
            val activity: Context? = fragment.getActivity()
            var flag: Boolean = false
            // resolveActivity returns null when no installed activity matches the intent. Checking
            // it first avoids the ActivityNotFoundException that startActivity would throw.
            if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                flag = true
            }
            if (flag) {
                fragment.startActivity(intent)
            }
        }

        /***
         * Callback for when the EditText focus changed.
         * @param hasFocus
         */
        private fun onPinFocusChanged(text: EditText, fragment: ProfilePinDialogFragment, view: View?, hasFocus: Boolean) {
            // Waits 100 ms on the view's thread so the focus change settles before showKeyboard
            // runs.
            text.postDelayed(
                { showKeyboard(hasFocus, fragment, text) },
                100
            )
        }

        /***
         * Shows the keyboard for the given edit text view if requestFocus is true.
         *
         * @param requestFocus if true, keyboard will be shown.
         * @param inputView the edit text view.
         */
        private fun showKeyboard(requestFocus: Boolean, fragment: ProfilePinDialogFragment, inputView: EditText) {
            // Losing focus does nothing here, and the keyboard is not hidden.
            if (requestFocus) {
                val activity: Activity? = fragment.getActivity()
                var imm: InputMethodManager? = null
                if (activity != null) {
                    val methodManagerService: String = ProfilePinRepository.decryptString("")
                    val manager: Any? = activity.getSystemService(methodManagerService)
                    imm = manager as InputMethodManager
                }
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                imm?.showSoftInput(inputView, 1)
            }
        }

        /**
         * Key under which newInstance stores the profile id. It is assigned by initArgKey while
         * the companion initialises.
         */
        private var argKey = ""

        /**
         * Runs in declaration order, after argKey gets its initial value and before baseUrl, so
         * argKey is set before newInstance can be called.
         */
        init {
            initArgKey(false)
        }

        /**
         * Prefix of the forgot-PIN URL built in openUri.
         */
        private val baseUrl: String = ProfilePinRepository.decryptString("")

        /***
         * Returns a new instance of this fragment for the given profile.
         */
        fun newInstance(profileId: String): ProfilePinDialogFragment {
            val args = Bundle()
            args.putString(argKey, profileId)
            val fragment = ProfilePinDialogFragment()
            // Passing the id through arguments lets the framework recreate the fragment with the
            // same id.
            fragment.setArguments(args)
            return fragment
        }

        const val TAG: String = ""

        @JvmStatic
        fun initArgKey(again: Boolean) {
            // With again true, it recurses once with false and then assigns again, so both paths
            // end in the same assignment.
            if (again) {
                initArgKey(false)
            }
            argKey = ProfilePinRepository.decryptString("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            com.netflix.nfgsdk.R.layout.pin_dialog,
            container,
            false
        )
        // id tracks the child being looked up, so the exception at the end can name whichever view
        // was missing.
        var id = com.netflix.nfgsdk.R.id.dialog_pin_progress_spinner
        val progressBar = ViewUtils.findChildViewById(view, id) as ProgressBar?
        if (progressBar != null) {
            id = com.netflix.nfgsdk.R.id.pin_forgot
            val pinForgot = ViewUtils.findChildViewById(view, id) as NetflixTextView?
            if (pinForgot != null) {
                id = com.netflix.nfgsdk.R.id.pin_ic_input_error
                val icInputError = ViewUtils.findChildViewById(view, id) as ImageView?
                if (icInputError != null) {
                    id = com.netflix.nfgsdk.R.id.pin_input
                    val pinInput = ViewUtils.findChildViewById(view, id) as EditText?
                    if (pinInput != null) {
                        id = com.netflix.nfgsdk.R.id.pin_message
                        val pinMessage = ViewUtils.findChildViewById(view, id) as NetflixTextView?
                        if (pinMessage != null) {
                            // The binding is only created once all five children are found. Any
                            // failed lookup falls through to the exception below.
                            this.binding = PlayerAccessInfoFactory(view as ConstraintLayout, progressBar, pinForgot, icInputError, pinInput, pinMessage)
                            val args: Bundle? = getArguments()
                            val profileId: String? = args?.getString(ProfilePinRepository.decryptString(""))
                            this.profileId = profileId
                            val activity: FragmentActivity? = this.getActivity()
                            // Without an activity, viewModel stays null, and later submits and
                            // dismissals skip the view model calls.
                            if (activity != null) {
                                val factory: ProfilePinViewModelFactory = ProfilePinViewModelFactory()
                                val viewModel: ProfilePinViewModel = ViewModelProvider(activity, factory).get(ProfilePinViewModel::class.java)
                                this.viewModel = viewModel
                            }
                            this.pinInput = this.binding?.pinInput
                            this.progressBar = this.binding?.dialogPinProgressSpinner
                            this.errorIcon = this.binding?.pinIcInputError
                            this.pinMessage = this.binding?.pinMessage
                            // Cannot be null here, because binding was assigned just above.
                            val button: PlayerAccessInfoFactory = this.binding!!
                            button.pinForgot.setOnClickListener { clickedView -> openUri(this, clickedView) }
                            val listener = object : TextView.OnEditorActionListener {
                                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                                    // A null view or text returns false, so the event is not
                                    // consumed.
                                    val pin: String = v?.text?.toString() ?: return false
                                    // For example, 1234 is submitted and consumed, while 123
                                    // returns false and leaves the field as it is.
                                    if (longEnoughToManuallySubmit(pin.length)) {
                                        processUserInputPin(pin)
                                        return true
                                    }
                                    return false
                                }
                            }
                            this.pinInput?.setOnEditorActionListener(listener)
                            val listener1 = object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                }

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                }

                                override fun afterTextChanged(s: Editable?) {
                                    // any edit clears the previous error state
                                    showErrorIcon(false)
                                }
                            }
                            this.pinInput?.addTextChangedListener(listener1)
                            // Requests focus and the keyboard while the dialog's view is still
                            // being built.
                            focusPinInput()
                            return this.binding!!.root
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent. The message ends with the resource
        // name of the id that failed.
        throw NullPointerException(ProfilePinRepository.decryptString("") + view.getResources().getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        this.binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is only hidden if the input view was found. Its window token ties the
        // request to the dialog's window.
        if (this.pinInput != null) {
            val activity: Activity? = getActivity()
            var imm: InputMethodManager? = null
            if (activity != null) {
                val methodManagerService: String = ProfilePinRepository.decryptString("")
                val manager: Any? = activity.getSystemService(methodManagerService)
                imm = manager as InputMethodManager
            }
            // Flag 1 is HIDE_IMPLICIT_ONLY, so a keyboard the user opened explicitly may stay
            // visible.
            imm?.hideSoftInputFromWindow(this.pinInput?.getWindowToken(), 1)
        }
        // Tells the view model the selection was abandoned before the dismissal is passed on.
        this.viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    /***
     * Show or hide the progress spinner in place of the pin input.
     * @param showProgress
     */
    fun showProgress(showProgress: Boolean) {
        // INVISIBLE keeps the input's space in the layout while the spinner shows, so the dialog
        // does not change size.
        this.showingProgress = showProgress
        this.progressBar?.setVisibility(if (showProgress) View.VISIBLE else View.GONE)
        this.pinInput?.setVisibility(if (showProgress) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * Callback for when the PIN is invalid.
     * @param status
     */
    fun handlePinError(status: Status) {
        // Clearing existing text fires afterTextChanged, which hides the error icon. That is why
        // the icon is made visible only afterwards, below.
        this.pinInput?.getText()?.clear()
        this.pinInput?.setEnabled(true)
        this.pinMessage?.setText(com.netflix.nfgsdk.R.string.label_pin_error)
        this.errorIcon?.setVisibility(View.VISIBLE)
        showProgress(false)
        focusPinInput()
        // Logged with the identity category and the status code, and a null message is logged as
        // an empty string.
        val errCategory: ErrorType = ErrorType.identity
        val errMessage: String = status.message ?: ""
        errorLogger.logError(errCategory, errMessage, app.errors.ErrorInfo(status.statusCode), true)
    }

    /**
     * Four characters is the minimum PIN length accepted from the editor action.
     */
    private fun longEnoughToManuallySubmit(length: Int): Boolean = length >= 4

    /**
     * Does nothing if the profile id argument was missing or the view model was never created.
     */
    private fun processUserInputPin(pin: String) {
        val profileId: String? = this.profileId
        if (profileId != null) {
            this.viewModel?.selectProfile(profileId, pin)
        }
    }

    /**
     * GONE removes the icon from the layout when the error is cleared.
     */
    private fun showErrorIcon(show: Boolean) {
        this.errorIcon?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /***
     * Request focus on the pin input field as needed
     */
    private fun focusPinInput() {
        // focus on the pin input
        this.pinInput?.run {
            // If the input is already focused, no focus change will fire, so the keyboard is
            // requested directly.
            if (this.isFocused() == true) {
                val activity: Activity? = getActivity()
                var imm: InputMethodManager? = null
                if (activity != null) {
                    val methodManagerService: String = ProfilePinRepository.decryptString("")
                    val manager: Any? = activity.getSystemService(methodManagerService)
                    imm = manager as InputMethodManager
                }
                imm?.showSoftInput(this, 1)
            } else {
                // The listener is attached before requestFocus so that the resulting focus change
                // brings up the keyboard.
                this.setOnFocusChangeListener { view, hasFocus -> onPinFocusChanged(this, this@ProfilePinDialogFragment, view, hasFocus) }
                this.requestFocus()
            }
        }
    }
}
