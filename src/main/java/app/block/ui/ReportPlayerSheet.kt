/*
 * Shows a bottom sheet for reporting a player once the player load result is no longer idle. It
 * logs an open event, renders a form with two toggles and a free-text field, and wires a Report
 * and a Cancel button. HandleSuccess keeps the answers in saveable state and pushes each change as
 * a ReportPlayerData snapshot into state held by showReportConfirmationSheet. The Report button
 * reads that snapshot through a remembered provider lambda and validates it. It then either writes
 * error marks back through a remembered setter or sends the report to both event handlers. Cancel,
 * outside dismissal and the report-sent callback each end in onDismissRequest, each with a
 * different flag and result object.
 */
package app.block.ui

import app.textfield.HiddenIcon as DefaultTextFieldState
import app.textfield.ErrorTextFieldState
import app.textfield.TextFieldImpl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.testTag

import app.design.text.HawkinsText

import social.player.ReportPlayerData
import social.player.SocialPlayer

import loadresult.EmptyResult
import loadresult.FailedResult
import loadresult.IdleResult
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import loadresult.find
import loadresult.isActionPending
import loadresult.isChangeFriendPending
import hawkinsloading.LoadingSpinner as HawkinsLoadingSpinner
import hawkinsloading.SpinnerStyle

import ui.hawkins.actions.HawkinsPrimaryAction
import ui.hawkins.actions.HawkinsSecondaryAction

import kotlinx.collections.immutable.ImmutableMap

import ui.sheet.TextAlignment as HeaderAlignment
import ui.sheet.SheetHeader as HeaderTitle

import app.theme.ui.ThemedBox as HawkinsDivider

import app.ui.ToggleLabel
import app.ui.ToggleRow

import social.manager.RelationshipAction

import app.theme.HawkinsTypography

import app.events.CancelReportEvent
import app.events.ReportCancelledResult as CancelReportResult
import app.events.DismissReportEvent
import app.events.OpenReportEvent
import app.events.ReportDataEvent
import app.events.ReportDismissResult
import app.events.SubmitReportEvent

/**
 * Entry composable; the pair carries the parent view and the player load result.
 * actionLoadingStates may be null and is passed unchanged to the find, isChangeFriendPending and
 * isActionPending helpers. While isChangeFriendPending reports true, the sheet is marked mutating
 * and the form inputs are disabled.
 */
@Composable
fun showReportConfirmationSheet(
    socialPlayerLoadingResultPair: Pair<AppView, LoadResult>,
    actionLoadingStates: ImmutableMap<RelationshipAction, LoadResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    modifier: Modifier = Modifier,
    onDismissRequest: (fromJawBone: Boolean, result: Any?) -> Unit
) {
    val (parentView, loadResult) = socialPlayerLoadingResultPair
    // Nothing is shown while the player result is idle
    if (loadResult == IdleResult) return

    // Logs the open event. See OpenReportEventEffect for when it fires.
    OpenReportEventEffect(
        socialPlayerLoadingResult = loadResult,
        clEventHandler = clEventHandler,
        parentView = parentView
    )

    // Latest form snapshot published by HandleSuccess. It stays null until HandleSuccess's
    // LaunchedEffect first runs, and submitReport does nothing while it is null.
    var reportPlayerData by remember { mutableStateOf<ReportPlayerData?>(null) }
    // Starts with no option error and an empty default field state, so the form opens without
    // error marks. After that it is replaced only by submitReport through validationUpdate.
    var validation by remember {
        mutableStateOf(ReportValidation(false, DefaultTextFieldState("")))
    }

    val sheetModifier = modifier.testTag("test_tag_report_confirmation_bottom_sheet")
    // The title uses the handle without the @, so a handle abc gives "Report abc?". A null handle
    // falls back to the generic title, and a non-success result gets no header. The cast assumes a
    // success always holds a SocialPlayer.
    val header = if (loadResult is SuccessLoadResult<*>) {
        HeaderTitle(
            (loadResult.value as SocialPlayer).handleWithoutAt?.let { "Report $it?" } ?: "Report player",
            HeaderAlignment.Center
        )
    } else {
        null
    }
    // Both lambdas are remembered once, so their identity stays stable across recompositions. The
    // provider reads the delegated state at call time, so a Report tap sees the newest snapshot
    // rather than the one present when the button model was built.
    val reportPlayerDataProvider = remember<() -> ReportPlayerData?> { { reportPlayerData } }
    val validationUpdate = remember<(ReportValidation) -> Unit> { { validation = it } }

    // Outside dismissal goes through onReportConfirmed. In the content lambda, a null handle
    // becomes an empty string before it reaches the form.
    SocialPlayerSheet(
        socialPlayerLoadingResult = loadResult,
        modifier = sheetModifier,
        header = header,
        sheetState = buildReportSheetState(
            socialPlayerLoadingResult = loadResult,
            actionLoadingStates = actionLoadingStates,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            parentView = parentView,
            reportPlayerDataProvider = reportPlayerDataProvider,
            validationUpdate = validationUpdate,
            onDismissRequest = onDismissRequest
        ),
        onDismissRequest = { onReportConfirmed(loadResult, clEventHandler, parentView, onDismissRequest) },
        isMutating = actionLoadingStates.isChangeFriendPending(),
        content = { socialPlayer ->
            HandleSuccess(
                playerId = socialPlayer.id,
                handle = socialPlayer.handleWithoutAt ?: "",
                validation = validation,
                enabled = !actionLoadingStates.isChangeFriendPending(),
                reportPlayerDataCallback = { reportPlayerData = it }
            )
        },
        loadingContent = { showLoadingPlaceholder() }
    )
}

/**
 * Form body for a loaded player. Its answers survive configuration changes through
 * rememberSaveable. The validation passed in is never computed here: it only colors the option
 * prompt and sets the text field state.
 */
@Composable
private fun ColumnScope.HandleSuccess(
    playerId: String,
    handle: String,
    validation: ReportValidation,
    enabled: Boolean,
    reportPlayerDataCallback: (ReportPlayerData) -> Unit
) {
    // When true, the prompt, both toggle rows and the divider are capped at 318dp wide, while the
    // explanatory texts and the text field keep the full width.
    val overWidthThreshold = overWidthThreshold()
    var optionIGH by rememberSaveable { mutableStateOf(false) }
    var optionIH by rememberSaveable { mutableStateOf(false) }
    var additionalInfo by rememberSaveable { mutableStateOf("") }

    // Publishes the current form input whenever one of the answers changes
    LaunchedEffect(optionIGH, optionIH, additionalInfo) {
        // This effect also runs on first composition, so the parent holds a snapshot with both
        // options false and an empty reason before any tap. Each change of a key restarts the
        // effect and replaces the whole snapshot.
        reportPlayerDataCallback(
            ReportPlayerData(
                id = playerId,
                handle = handle,
                optionIGH = optionIGH,
                optionIB = optionIH,
                reason = additionalInfo,
            )
        )
    }

    val focusManager = LocalFocusManager.current

    // Tapping anywhere on the form outside a child that consumes the tap clears focus, taking it
    // away from the text field.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        HawkinsText(
            text = "Reporting helps keep Netflix safe.",
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.Foreground,
            style = HawkinsTypography.PlainText,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The prompt switches to the input error color after a rejected submit in which both
        // options were off.
        HawkinsText(
            text = "Select at least one option:",
            modifier = Modifier
                .then(
                    if (overWidthThreshold) {
                        Modifier.widthIn(max = 318.dp)
                    } else Modifier
                )
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = if (validation.isOptionMissing)
                Token.Color.InputForegroundMessageError
            else
                Token.Color.Foreground,
            style = HawkinsTypography.BodyText,
        )

        // enabled is false while isChangeFriendPending reports true, which freezes both toggles
        // and the text field.
        ToggleRow(
            checked = optionIGH,
            label = ToggleLabel("Inappropriate game handle", null),
            onCheckChanged = { optionIGH = it },
            modifier = Modifier
                .then(
                    if (overWidthThreshold) {
                        Modifier.widthIn(max = 318.dp)
                    } else Modifier
                )
                .fillMaxWidth()
                .testTag("test_tag_report_confirmation_bottom_sheet_option1"),
            enabled = enabled
        )

        HawkinsDivider(
            Modifier
                .then(
                    if (overWidthThreshold) {
                        Modifier.widthIn(max = 318.dp)
                    } else Modifier
                )
                .fillMaxWidth()
        )

        ToggleRow(
            checked = optionIH,
            label = ToggleLabel("Inappropriate behavior", null),
            onCheckChanged = { optionIH = it },
            modifier = Modifier
                .then(
                    if (overWidthThreshold) {
                        Modifier.widthIn(max = 318.dp)
                    } else Modifier
                )
                .fillMaxWidth()
                .testTag("test_tag_report_confirmation_bottom_sheet_option2"),
            enabled = enabled
        )

        // The field state comes from the last submit attempt. It is an error state with a message
        // when the reason was blank, otherwise a default state. Done on the keyboard only clears
        // focus and never submits.
        TextFieldImpl(
            label = "Tell us more about what happened.",
            text = additionalInfo,
            onTextChange = { additionalInfo = it },
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .testTag("test_tag_report_confirmation_bottom_sheet_additional_info"),
            enabled = enabled,
            state = validation.additionalInfoValidation,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )

        HawkinsText(
            text = "They won’t be notified that you reported them.",
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.Foreground,
            style = HawkinsTypography.BodyText,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Handed to SocialPlayerSheet as loadingContent. The fixed 180dp box holds a centred 56dp spinner.
 */
@Composable
private fun showLoadingPlaceholder() {
    Box(
        modifier = Modifier.fillMaxWidth().height(180.dp),
    ) {
        HawkinsLoadingSpinner(
            modifier = Modifier.align(Alignment.Center).size(56.dp),
            style = SpinnerStyle.Standard,
            strokeWidth = 2.dp
        )
    }
}

/**
 * LaunchedEffect restarts only when the key stops being equal to the previous one, so the open
 * event is sent once per distinct success result. Loading and failed results send nothing.
 */
@Composable
private fun OpenReportEventEffect(
    socialPlayerLoadingResult: LoadResult,
    clEventHandler: ClEventHandler,
    parentView: AppView
) {
    LaunchedEffect(socialPlayerLoadingResult) {
        if (socialPlayerLoadingResult is SuccessLoadResult<*>) {
            clEventHandler.onClEvent(
                OpenReportEvent(socialPlayerLoadingResult.value as SocialPlayer, parentView, AppView.reportPlayer)
            )
        }
    }
}

/**
 * Returns null until the player is loaded. Submit is enabled only when the REPORT entry is
 * EmptyResult or a FailedResult, so a failed report can be retried, while a pending or successful
 * one blocks a second send. The sheet state also gets whether that entry succeeded and the
 * onReportSent callback.
 */
@Composable
private fun buildReportSheetState(
    socialPlayerLoadingResult: LoadResult,
    actionLoadingStates: ImmutableMap<RelationshipAction, LoadResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    reportPlayerDataProvider: () -> ReportPlayerData?,
    validationUpdate: (ReportValidation) -> Unit,
    onDismissRequest: (fromJawBone: Boolean, result: Any?) -> Unit
): ReportSheetState? {
    if (socialPlayerLoadingResult !is SuccessLoadResult<*>) return null
    val socialPlayer = socialPlayerLoadingResult.value as SocialPlayer

    val reportActionLoadingState = actionLoadingStates.find(RelationshipAction.REPORT)
    val isReportActionSubmitEnabled = reportActionLoadingState == EmptyResult ||
        reportActionLoadingState is FailedResult

    // The focus manager is read here during composition because the click lambdas run outside
    // composition and cannot read composition locals.
    val focusManager = LocalFocusManager.current

    val isMutationPending = actionLoadingStates.isChangeFriendPending()
    // Both helpers must report pending for isSubmitting to be true. When it is true, both buttons
    // are disabled.
    val isSubmitting = isMutationPending && actionLoadingStates.isActionPending()

    // The click passes the provider, not a snapshot, so validation uses what the form holds at tap
    // time.
    val primaryActionModel = HawkinsPrimaryAction("Report", false) {
        submitReport(
            reportPlayerDataProvider = reportPlayerDataProvider,
            focusManager = focusManager,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            socialPlayer = socialPlayer,
            parentView = parentView,
            validationUpdate = validationUpdate
        )
    }

    // Cancel captures the same focus manager and loaded player as Report.
    val cancelActionModel = HawkinsSecondaryAction("Cancel") {
        onCancelClicked(focusManager, clEventHandler, socialPlayer, parentView, onDismissRequest)
    }

    // The buttons are enabled while no report is being sent.
    return ReportSheetState(
        primaryActionModel,
        !isSubmitting,
        isReportActionSubmitEnabled,
        reportActionLoadingState is SuccessLoadResult<*>,
        { onReportSent(onDismissRequest, socialPlayer) },
        cancelActionModel,
        !isSubmitting,
    )
}

/**
 * Builds a validation from the snapshot. Both options false gives an option error; a blank or
 * whitespace-only reason gives a field error. For example, one toggle on with the reason "  "
 * gives no option error but a field error. Only when isSubmittable holds does it clear focus,
 * store the validation, send ReportDataEvent to uiEventHandler and then SubmitReportEvent for
 * REPORT to clEventHandler, in that order.
 */
private fun submitReport(
    reportPlayerDataProvider: () -> ReportPlayerData?,
    focusManager: FocusManager,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    socialPlayer: SocialPlayer,
    parentView: AppView,
    validationUpdate: (ReportValidation) -> Unit
) {
    // Nothing is validated or sent until HandleSuccess has published its first snapshot.
    val reportPlayerData = reportPlayerDataProvider() ?: return
    val validation = ReportValidation(
        isOptionMissing = !reportPlayerData.optionIGH && !reportPlayerData.optionIB,
        additionalInfoValidation = if (reportPlayerData.reason.isBlank())
            ErrorTextFieldState("Please include more info about your report.") else DefaultTextFieldState("")
    )
    if (validation.isSubmittable) {
        focusManager.clearFocus()
        validationUpdate(validation)
        uiEventHandler.onUiEvent(ReportDataEvent(reportPlayerData))
        clEventHandler.onClEvent(
            SubmitReportEvent(
                socialPlayer,
                RelationshipAction.REPORT,
                parentView,
                AppView.reportPlayer
            )
        )
    } else {
        // A rejected submit marks the missing answers. A successful submit clears any earlier
        // error marks.
        validationUpdate(validation)
    }
}

/**
 * Clears focus, logs CancelReportEvent, then dismisses with fromJawBone false. The result carries
 * the player id, unlike the null result of an outside dismissal.
 */
private fun onCancelClicked(
    focusManager: FocusManager,
    clEventHandler: ClEventHandler,
    socialPlayer: SocialPlayer,
    parentView: AppView,
    onDismissRequest: (fromJawBone: Boolean, result: Any?) -> Unit
) {
    focusManager.clearFocus()
    clEventHandler.onClEvent(
        CancelReportEvent(socialPlayer, parentView, AppView.reportPlayer)
    )
    onDismissRequest(false, CancelReportResult(socialPlayer.id))
}

/**
 * The sheet's own dismiss callback. The dismiss event is logged only when a player is loaded, but
 * onDismissRequest(true, null) is called in every case, including while still loading.
 */
private fun onReportConfirmed(
    socialPlayerLoadingResult: LoadResult,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    onDismissRequest: (fromJawBone: Boolean, result: Any?) -> Unit
) {
    if (socialPlayerLoadingResult is SuccessLoadResult<*>) {
        clEventHandler.onClEvent(
            DismissReportEvent(socialPlayerLoadingResult.value as SocialPlayer, parentView, AppView.reportPlayer)
        )
    }
    onDismissRequest(true, null)
}

/**
 * Handed to ReportSheetState. It dismisses with fromJawBone true and a result holding the player
 * id and the REPORT action.
 */
private fun onReportSent(
    onDismissRequest: (fromJawBone: Boolean, result: Any?) -> Unit,
    socialPlayer: SocialPlayer
) {
    onDismissRequest(true, ReportDismissResult(socialPlayer.id, RelationshipAction.REPORT))
}
