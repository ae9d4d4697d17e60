/*
 * Shows a full-screen error for a failed status. The fragment reads the status from its arguments,
 * picks a Props preset that fixes the title, message, button labels, button actions and logged
 * error type, then fills the bound views and logs the error. newInstance writes the arguments,
 * onAttach takes the host as the Listener and onCreateView builds the binding; onViewCreated needs
 * all three before it runs. Presets are built lazily in the companion and shared by all fragment
 * instances. A button click runs the preset's Action against the host Listener, so the host
 * decides what retrying, logging out or quitting does.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.LogoutFailureAdapter
import com.netflix.mediaclient.util.NetworkErrors
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import databinding.SdkErrorFragmentBinding
import drm.error.ErrorReporter
import views.ViewUtils

@StabilityInferred(parameters = 0)
class SdkErrorFragment : Fragment() {
    /**
     * Callbacks the host activity must implement; each preset Action calls exactly one of them
     * when its button is clicked.
     */
    interface Listener {
        fun onFindMoreNetflixGames(reason: String)
        fun onFinish()
        fun onGoPlayStoreAndRetry()
        fun onKillApp(reason: String)
        fun onLogout()
        fun onRetry()
    }

    /**
     * Set in onCreateView; onViewCreated and the click handlers read it, so it must not be touched
     * before the view exists.
     */
    lateinit var binding: SdkErrorFragmentBinding
    /**
     * Set in onAttach from the host context; click handlers use it, so an Action cannot run before
     * the fragment is attached.
     */
    lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener fails here at once with an
        // IllegalStateException, rather than failing later on a click.
        listener = context as? Listener ?: error("$context${SdkErrorActivity.qCC("")}")
    }

    /**
     * Binds the layout by hand. Each required child is looked up in order, and the binding is
     * built only when all five are found; otherwise it throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sdk_error_fragment, container, false)
        // Looks up each required child in turn; viewId holds the one that is missing when lookup fails
        var viewId = R.id.centerGuideline
        if ((ViewUtils.findChildViewById(view, viewId) as Guideline?) != null) {
            viewId = R.id.messageTextView
            val messageTextView = ViewUtils.findChildViewById(view, viewId) as TextView?
            if (messageTextView != null) {
                viewId = R.id.primaryActionButton
                val primaryActionButton = ViewUtils.findChildViewById(view, viewId) as NetflixTextButton?
                if (primaryActionButton != null) {
                    // The inflated root is cast to ConstraintLayout and becomes the binding root;
                    // a different root type throws ClassCastException here.
                    val root = view as ConstraintLayout
                    viewId = R.id.secondaryActionButton
                    val secondaryActionButton = ViewUtils.findChildViewById(view, viewId) as NetflixTextButton?
                    if (secondaryActionButton != null) {
                        viewId = R.id.titleTextView
                        val titleTextView = ViewUtils.findChildViewById(view, viewId) as TextView?
                        if (titleTextView != null) {
                            binding = SdkErrorFragmentBinding(root, messageTextView, primaryActionButton, secondaryActionButton, titleTextView)
                            return root
                        }
                    }
                }
            }
        }
        // viewId still holds the id whose lookup failed, so the exception names the missing view's
        // resource.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException(SdkErrorActivity.qCC("") + resourceName)
    }

    /**
     * Runs after onCreateView has set binding. It needs the arguments from newInstance, because
     * requireArguments throws when none were set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved last error code is passed with the arguments so LogoutFailureAdapter can build
        // the failure it describes.
        val errorCode = SdkErrorActivity.getLastErrorCodeValue(view.context)
        val logoutFailure = requireArguments().let { LogoutFailureAdapter.fromArguments(it, errorCode) }
        val status = logoutFailure.statusCode
        // Branches are tried top to bottom, so the explicit values in the first branch win over
        // the generic network check. For example, -401 gives the fallback preset even if it also
        // counts as a network error.
        val props = when {
            // These four values get the network preset whose button calls onFinish, not onKillApp.
            status.value == -401 || status.value == -420 || status.value == -403 || status.value == -402 -> getNoNetworkFallbackProps()
            NetworkErrors.isNetworkError(status) -> getNoNetworkProps()
            // Example: a value of -100 lies in -119..-90. The retry policy then picks between the
            // device-restart and game-restart presets.
            logoutFailure.statusCode.value in -119..-90 -> {
                // The device-restart preset is chosen when the policy's shouldRetry returns true
                // for this status; otherwise the game-restart preset is used.
                if (ErrorReporter.retryPolicy.shouldRetry(context, logoutFailure.statusCode)) getDeviceRestartProps() else getGameRestartProps()
            }
            // Status codes are matched by their position in StatusCode
            else -> when (logoutFailure.statusCode.ordinal) {
                // Ordinals 92 and 93 share the tokens-exceeded preset. Ordinal 91 gets the same
                // no-network preset as the network branch above. Any other ordinal falls to the
                // login-failure preset, copied so the cached shared instance is not changed when
                // showStatusMessage is set.
                98 -> getGameUpdateProps()
                99 -> getSdkInitFailedProps()
                93,
                92 -> getTokensExceededProps()
                102 -> getGameNoLongerAvailableProps()
                91 -> getNoNetworkProps()
                else -> getLoginFailureProps().copy(showStatusMessage = logoutFailure.shouldShowMessage())
            }
        }

        binding.titleTextView.setText(props.titleResId)
        // The message is the failure's own text only when the preset allows it; otherwise it is
        // the preset's string resource. The error code always follows after the separator.
        binding.messageTextView.text = (if (props.showStatusMessage) logoutFailure.message else getString(props.messageResId)) + StringUtils.SEPARATOR + getString(R.string.error_code, logoutFailure.statusCode.toString())
        binding.primaryActionButton.apply {
            setText(props.primaryAction.labelResId)
            // The listener is read when the click happens, not when the handler is set.
            setOnClickListener { onPrimaryClick(props, this@SdkErrorFragment, it) }
        }
        // Among the presets built here, only tokens-exceeded has a secondary action, so this is
        // the only case where the second button is shown.
        props.secondaryAction?.let { secondaryAction ->
            binding.secondaryActionButton.visibility = View.VISIBLE
            binding.secondaryActionButton.apply {
                setText(secondaryAction.labelResId)
                setOnClickListener { onSecondaryClick(props, this@SdkErrorFragment, it) }
            }
        } ?: run {
            // Hidden explicitly, so the button shows only when a secondary action exists.
            binding.secondaryActionButton.visibility = View.GONE
        }

        // Logs the preset's error type together with the failure message and the numeric status
        // value as text, tagged with the current game play session id.
        Logger.logEvent(
            ErrorOccurred(
                null,
                props.errorType,
                ErrorDetails(
                    logoutFailure.message,
                    logoutFailure.statusCode.value.toString(),
                    true,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )

        (activity as? NetflixActivity)?.endRenderNavigationLevelSession(RenderCompletionReason.Success)
    }

    /**
     * Describes one error screen. The companion builds one instance per error case, lazily, and
     * every fragment shares it. Use copy to vary a field without changing the shared instance.
     */
    data class Props(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType
    ) {
        /**
         * A button label and the Listener call it makes. As a data class, it compares its lambda
         * by reference.
         */
        data class Action(
            @StringRes val labelResId: Int,
            val action: (Listener) -> Unit
        ) {
            companion object {
                private lateinit var labelResIdPrefix: String
                private lateinit var actionPrefix: String

                /**
                 * The toString prefixes are filled once, when the companion is first loaded.
                 */
                init {
                    initStrings(false)
                }

                /**
                 * Fills in the strings used by toString.
                 */
                private fun initStrings(reinit: Boolean = false) {
                    if (reinit) { initStrings(false) }
                    labelResIdPrefix = SdkErrorActivity.qCC("")
                    actionPrefix = SdkErrorActivity.qCC("")
                }
            }

            /**
             * Builds the text from the prefixes set in initStrings and the field values.
             */
            override fun toString() = "$labelResIdPrefix$labelResId$actionPrefix$action)"
        }

        /**
         * Holds the toString prefixes; they are set on first load, before any toString call can
         * read them.
         */
        companion object {
            private lateinit var titleResIdPrefix: String
            private lateinit var secondaryActionPrefix: String
            private lateinit var errorTypePrefix: String
            private lateinit var messageResIdPrefix: String
            private lateinit var showStatusMessagePrefix: String
            private lateinit var primaryActionPrefix: String

            init {
                initStrings(false)
            }

            /**
             * Fills in the strings used by toString.
             */
            private fun initStrings(reinit: Boolean = false) {
                if (reinit) { initStrings(false) }
                titleResIdPrefix = SdkErrorActivity.qCC("")
                secondaryActionPrefix = SdkErrorActivity.qCC("")
                errorTypePrefix = SdkErrorActivity.qCC("")
                messageResIdPrefix = SdkErrorActivity.qCC("")
                showStatusMessagePrefix = SdkErrorActivity.qCC("")
                primaryActionPrefix = SdkErrorActivity.qCC("")
            }
        }

        /**
         * Joins each prefix with its field value in declaration order, so it depends on
         * initStrings having run.
         */
        override fun toString() = "$titleResIdPrefix$titleResId$messageResIdPrefix$messageResId$primaryActionPrefix$primaryAction$secondaryActionPrefix$secondaryAction$showStatusMessagePrefix$showStatusMessage$errorTypePrefix$errorType)"
    }

    companion object {
        const val TAG = ""
        private lateinit var messageKey: String
        private lateinit var showMessageKey: String
        private lateinit var statusCodeKey: String
        /**
         * Each preset is built on first use by its build function and then reused for the life of
         * the process.
         */
        private val gameUpdateProps = lazy(::buildGameUpdateProps)
        private val noNetworkProps = lazy(::buildNoNetworkProps)
        private val noNetworkFallbackProps = lazy(::buildNoNetworkFallbackProps)
        private val gameRestartProps = lazy(::buildGameRestartProps)
        private val deviceRestartProps = lazy(::buildDeviceRestartProps)
        private val tokensExceededProps = lazy(::buildTokensExceededProps)
        private val sdkInitFailedProps = lazy(::buildSdkInitFailedProps)
        private val gameNoLongerAvailableProps = lazy(::buildGameNoLongerAvailableProps)
        private val loginFailureProps = lazy(::buildLoginFailureProps)

        init {
            // Sets the argument keys before newInstance can first use them.
            initStrings(false)
        }

        /**
         * Fills in the argument keys used by newInstance.
         */
        private fun initStrings(reinit: Boolean = false) {
            if (reinit) { initStrings(false) }
            messageKey = SdkErrorActivity.qCC("")
            showMessageKey = SdkErrorActivity.qCC("")
            statusCodeKey = SdkErrorActivity.qCC("")
        }

        /**
         * The getters below return the shared cached preset, building it on the first call.
         */
        private fun getGameUpdateProps(): Props = gameUpdateProps.value

        private fun getDeviceRestartProps(): Props = deviceRestartProps.value

        private fun getGameRestartProps(): Props = gameRestartProps.value

        private fun getGameNoLongerAvailableProps(): Props = gameNoLongerAvailableProps.value

        private fun getNoNetworkProps(): Props = noNetworkProps.value

        private fun getNoNetworkFallbackProps(): Props = noNetworkFallbackProps.value

        private fun getTokensExceededProps(): Props = tokensExceededProps.value

        private fun getSdkInitFailedProps(): Props = sdkInitFailedProps.value

        private fun getLoginFailureProps(): Props = loginFailureProps.value

        /**
         * Creates the fragment with the status code value, the show-message flag and the message
         * stored under the companion's keys; onViewCreated reads them back through
         * LogoutFailureAdapter.
         */
        fun newInstance(status: Status): SdkErrorFragment = SdkErrorFragment().apply {
            arguments = Bundle().apply {
                putInt(statusCodeKey, status.statusCode().value)
                putBoolean(showMessageKey, status.shouldShowMessage())
                putString(messageKey, status.message)
            }
        }

        /**
         * For a game that must be updated: the host opens the store and retries.
         */
        private fun buildGameUpdateProps() = Props(
            titleResId = R.string.error_game_update_title,
            messageResId = R.string.error_game_update_message,
            primaryAction = Props.Action(R.string.error_game_update_cta) {
                it.onGoPlayStoreAndRetry()
            },
            errorType = ErrorType.appStore
        )

        /**
         * Chosen when the retry policy returns true for a status value in -119..-90. OK closes the
         * app through onKillApp.
         */
        private fun buildDeviceRestartProps() = Props(
            titleResId = R.string.error_device_restart_recommended_title,
            messageResId = R.string.error_device_restart_recommended_message,
            primaryAction = Props.Action(R.string.label_ok) {
                it.onKillApp(SdkErrorActivity.qCC(""))
            },
            errorType = ErrorType.drm
        )

        /**
         * The game-restart counterpart, used when the retry policy returns false. It has the same
         * error type and the same kill-app action.
         */
        private fun buildGameRestartProps() = Props(
            titleResId = R.string.error_game_restart_recommended_title,
            messageResId = R.string.error_game_restart_recommended_message,
            primaryAction = Props.Action(R.string.label_ok) {
                it.onKillApp(SdkErrorActivity.qCC(""))
            },
            errorType = ErrorType.drm
        )

        /**
         * Its only action sends the user on to find other games.
         */
        private fun buildGameNoLongerAvailableProps() = Props(
            titleResId = R.string.error_game_no_longer_available,
            messageResId = R.string.error_game_no_longer_available_description,
            primaryAction = Props.Action(R.string.error_cta_find_more_games_on_netflix) {
                it.onFindMoreNetflixGames(SdkErrorActivity.qCC(""))
            },
            errorType = ErrorType.config
        )

        /**
         * For network errors. OK closes the app through onKillApp.
         */
        private fun buildNoNetworkProps() = Props(
            titleResId = R.string.error_no_network_title,
            messageResId = R.string.error_no_network_message,
            primaryAction = Props.Action(R.string.label_ok) {
                it.onKillApp(SdkErrorActivity.qCC(""))
            },
            errorType = ErrorType.network
        )

        /**
         * Same text as the no-network preset, but OK only ends the screen through onFinish.
         */
        private fun buildNoNetworkFallbackProps() = Props(
            titleResId = R.string.error_no_network_title,
            messageResId = R.string.error_no_network_message,
            primaryAction = Props.Action(R.string.label_ok) {
                it.onFinish()
            },
            errorType = ErrorType.network
        )

        /**
         * The only preset with two buttons: retry, or log out.
         */
        private fun buildTokensExceededProps() = Props(
            titleResId = R.string.error_tokens_exceeded_title,
            messageResId = R.string.error_tokens_exceeded_message,
            primaryAction = Props.Action(R.string.error_try_again) {
                it.onRetry()
            },
            secondaryAction = Props.Action(R.string.error_log_out) {
                it.onLogout()
            },
            errorType = ErrorType.identity
        )

        /**
         * For a failed SDK start. OK closes the app.
         */
        private fun buildSdkInitFailedProps() = Props(
            titleResId = R.string.sdk_init_failed_title,
            messageResId = R.string.sdk_init_failed_message,
            primaryAction = Props.Action(R.string.label_ok) {
                it.onKillApp(SdkErrorActivity.qCC(""))
            },
            errorType = ErrorType.config
        )

        /**
         * The default for statuses no other branch matches; onViewCreated copies it to set
         * showStatusMessage.
         */
        private fun buildLoginFailureProps() = Props(
            titleResId = R.string.error_login_failure_unknown_title,
            messageResId = R.string.error_login_failure_unknown_message,
            primaryAction = Props.Action(R.string.label_ok) {
                it.onKillApp(SdkErrorActivity.qCC(""))
            },
            errorType = ErrorType.config
        )

        /**
         * Runs the primary action against the fragment's current listener; the clicked view is not
         * used.
         */
        private fun onPrimaryClick(props: Props, fragment: SdkErrorFragment, view: View) {
            props.primaryAction.action(fragment.listener)
        }

        /**
         * Wired only when the preset has a secondary action, so the non-null assertion holds for
         * the click handlers set in onViewCreated.
         */
        private fun onSecondaryClick(props: Props, fragment: SdkErrorFragment, view: View) {
            props.secondaryAction!!.action(fragment.listener)
        }
    }
}
