package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.AppIntegrityChecker
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.nfgsdk.R
import app.lifecycle.ConfigProvider
import kb.trackScreenDismissed
import kb.trackScreenShown
import kotlinx.coroutines.launch
import qoe.ConfigProviderImpl
import status.StatusCodes
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.api.SdkUiApi

class SdkAuthActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.nmLanding

    private lateinit var viewModel2: SdkAuthViewModel

    private var profileGateShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileGateShowing = savedInstanceState?.getBoolean(RecaptchaManager.qkh("")) ?: false
        log(RecaptchaManager.qkh("") + profileGateShowing)

        intent.getStringExtra(RecaptchaManager.qkh(""))?.let {
            showProfileGate(ProfileGateReason.valueOf(it))
        }

        viewModel2 = ViewModelProvider(this, SdkAuthViewModelFactory(this)).get(SdkAuthViewModel::class.java)
        viewModel2.checkAuthStatus()

        viewModel2.navigateTo.observe(this, Observer { handleEvent(it) })

        setFinishOnTouchOutside(false)
    }

    private fun handleEvent(it: SdkAuthViewModel.Event) {
        log(RecaptchaManager.qkh("") + it)
        when (it) {
            is SdkAuthViewModel.Event.NavigateTo -> {
                handleAuthFlow(it.destination)
            }
            is SdkAuthViewModel.Event.ShowError -> {
                log(RecaptchaManager.qkh("") + it.destination + RecaptchaManager.qkh("") + it.status)
                when (it.destination) {
                    SdkAuthViewModel.AuthFlow.LOGIN -> {
                        if (it.status == StatusCodes.APP_UPDATE_REQUIRED) {
                            // Login is not allowed until app is updated to supported version
                            Log.a(RecaptchaManager.qkh(""), RecaptchaManager.qkh(""))
                            lifecycleScope.launch {
                                NetflixPlatformProvider.netflixPlatform?.serviceLocator?.get(SdkUiApi::class.java)?.completeOnAppUpdateRequiredFlow()
                            }
                        } else {
                            showLoginDialog()
                            handleErrors(it.status)
                        }
                    }
                    else -> finish()
                }
            }
            SdkAuthViewModel.Event.FinishWithSuccess -> {
                log(RecaptchaManager.qkh(""))
                finish()
            }
            else -> {}
        }
    }

    private fun log(msg: String) {
        Log.a(logTag, msg)
    }

    private fun handleAuthFlow(destination: SdkAuthViewModel.AuthFlow) {
        log(RecaptchaManager.qkh("") + destination)
        runAfterDeviceCheck { dispatchAuthFlow(destination, this) }
    }

    private fun runAfterDeviceCheck(action: () -> Unit) {
        val checker = AppIntegrityChecker.instance ?: AppIntegrityChecker(application).also { AppIntegrityChecker.instance = it }
        when {
            !checker.isIssuerMatch || checker.isReserved -> action()
            checker.hasSignaturePermission && checker.hasRequestedPermission && checker.hasProviderConfigured -> action()
            else -> {
                val errors: MutableList<String> = ArrayList()
                errors.add(RecaptchaManager.qkh(""))
                val error = errors.joinToString(separator = "\n")
                displayServiceAgentDialog(RecaptchaManager.qkh(""),
                        error,
                        getString(R.string.label_ok),
                        Runnable { markShownAndRun(checker, action) },
                        false)
            }
        }
    }

    private fun dispatchAuthFlow(destination: SdkAuthViewModel.AuthFlow, activity: SdkAuthActivity) {
        when (destination) {
            SdkAuthViewModel.AuthFlow.WELCOME -> activity.checkDeviceRequirements()
            SdkAuthViewModel.AuthFlow.LOGIN -> activity.showLoginDialog()
            SdkAuthViewModel.AuthFlow.PROFILES_GATE -> activity.showProfileGate(ProfileGateReason.checkAccessProfileReselectionRequired)
            SdkAuthViewModel.AuthFlow.PRIVACY -> {
                log(RecaptchaManager.qkh(""))
                val action = AppView.privacyPolicy
                val netflixActivitySessionKeyForWebView = NetflixActivitySessionKeyGenerator.generate(RecaptchaManager.qkh(""))
                ExternalLinkActivity.startActivity(activity, RecaptchaManager.qkh(""), null, action, netflixActivitySessionKeyForWebView)
            }
            else -> Log.a(RecaptchaManager.qkh(""),
                    RecaptchaManager.qkh("") + destination.name + RecaptchaManager.qkh(""))
        }
    }

    private fun markShownAndRun(checker: AppIntegrityChecker, action: () -> Unit) {
        checker.isReserved = true
        action()
    }

    private fun checkDeviceRequirements() {
        val deviceType = DeviceInfo.deviceType
        if (RecaptchaManager.qkh("") != deviceType && DeviceInfo.totalMemory >= 1572864000L) {
            showWelcomeDialog()
        } else {
            displayServiceAgentDialog(getString(R.string.ngp_device_requirements_not_met_title),
                getString(R.string.npg_device_requirements_not_met_message),
                getString(R.string.label_ok),
                { -> reshowWelcomeDialog(this) },
                true)
        }
    }

    private fun reshowWelcomeDialog(activity: SdkAuthActivity) {
        activity.showWelcomeDialog()
    }

    private fun showWelcomeDialog() {
        val existingDialog = supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
        if (existingDialog == null) {
            val welcome = WelcomeDialogFragment()
            welcome.isCancelable = false
            welcome.show(supportFragmentManager, WelcomeDialogFragment.TAG)
            welcome.dialog?.setOnDismissListener {
                onDeviceDialogDismissed(this, it)
            }
        }
    }

    private fun showProfileGate(reason: ProfileGateReason) {
        if (profileGateShowing) {
            log(RecaptchaManager.qkh(""))
            return
        }

        log(RecaptchaManager.qkh(""))
        profileGateShowing = true
        ProfilesGateActivity.startProfilesGatesActivityForResult(this, reason,
                NetflixActivitySessionKeyGenerator.generate(RecaptchaManager.qkh("")))
    }

    private fun showLoginDialog() {
        val fragment = supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
        if (fragment is WelcomeDialogFragment) {
            fragment.dismiss()
        }

        val existingDialog = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        if (existingDialog == null) {
            val newDialog = LoginDialogFragment()
            newDialog.isCancelable = false
            (ConfigProvider.current() as? ConfigProviderImpl)?.visibilityMonitor?.let { accessClient ->
                accessClient.trackScreenShown(this, AppView.login)
            }
            newDialog.show(supportFragmentManager, LoginDialogFragment.TAG)
            newDialog.dialog?.setOnDismissListener {
                onLoginDialogDismissed(this, it)
            }
        } else if (existingDialog is LoginDialogFragment) {
            existingDialog.reset()
        }
    }

    private fun onDeviceDialogDismissed(activity: SdkAuthActivity, it: DialogInterface) {
        (ConfigProvider.current() as? ConfigProviderImpl)?.visibilityMonitor?.let { accessClient ->
            accessClient.trackScreenDismissed(activity, AppView.nmLanding)
        }
    }

    private fun onLoginDialogDismissed(activity: SdkAuthActivity, it: DialogInterface) {
        (ConfigProvider.current() as? ConfigProviderImpl)?.visibilityMonitor?.let { accessClient ->
            accessClient.trackScreenDismissed(activity, AppView.login)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(RecaptchaManager.qkh(""), profileGateShowing)
    }

    override fun onResume() {
        log(RecaptchaManager.qkh(""))
        super.onResume()
    }

    override fun onPause() {
        log(RecaptchaManager.qkh(""))
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra(RecaptchaManager.qkh(""))?.let {
            showProfileGate(ProfileGateReason.valueOf(it))
        }
    }

    override fun finish() {
        log(RecaptchaManager.qkh(""))
        super.finish()
    }

    override fun onDestroy() {
        log(RecaptchaManager.qkh(""))
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 9091: result of the profiles gate
        if (requestCode == 9091) {
            profileGateShowing = false
        }
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == 9091) {
                finish()
            }
        }
    }

    companion object {
        private lateinit var contextParamName: String

        fun initStrings(flipSwitch: Boolean) {
            if (flipSwitch) {
                initStrings(false)
            }
            contextParamName = RecaptchaManager.qkh("")
            sessionKeyParamName = RecaptchaManager.qkh("")
            reasonParamName = RecaptchaManager.qkh("")
            logTag = RecaptchaManager.qkh("")
        }

        private lateinit var sessionKeyParamName: String
        private lateinit var reasonParamName: String
        private lateinit var logTag: String

        init {
            initStrings(false)
        }

        const val TAG: String = ""
        const val SAVED_STATE_PROFILE_GATE_SHOWING = ""

        fun startSdkAuthActivity(context: Context, netflixActivitySessionKey: String) {
            val sdkAuthIntent = Intent(context, SdkAuthActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(sdkAuthIntent, netflixActivitySessionKey)
            sdkAuthIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(sdkAuthIntent)
        }

        fun startSdkAuthActivityForProfileGate(context: Context,
                                               reason: ProfileGateReason,
                                               netflixActivitySessionKey: String) {
            val sdkAuthIntent = Intent(context, SdkAuthActivity::class.java)
            sdkAuthIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            NetflixActivity.addNetflixActivitySessionKey(sdkAuthIntent, netflixActivitySessionKey)
            sdkAuthIntent.putExtra(reasonParamName, reason.name)
            context.startActivity(sdkAuthIntent)
        }
    }

 }
