package p1

/** What the social web view's screen does next, as TalveRenViewModel derives it from the view's status and events. */
sealed class WebViewEvent {
    data object ShowLoadingProgress : WebViewEvent()
    data object TimeOut : WebViewEvent()
    data object ShowAutoLoginError : WebViewEvent()
    data object ShowWebView : WebViewEvent()
    data object WebViewWebRendered : WebViewEvent()
    data object FinishActivity : WebViewEvent()
    data object InformCallingApp : WebViewEvent()

    /** Shows the page's alert when invoked. */
    class ShowAlert(val showAlert: () -> Unit) : WebViewEvent()
}
