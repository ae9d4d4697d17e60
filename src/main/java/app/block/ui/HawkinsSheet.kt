package app.block.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.text.HawkinsText
import app.iconbutton.IconButton
import app.textfield.ErrorTextFieldState
import app.textfield.IconSlot2
import social.player.SocialPlayer
import app.social.loading.HandleLoading
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import loadresult.FailedResult
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import ui.hawkins.actions.HawkinsPrimaryAction
import ui.hawkins.actions.HawkinsSecondaryAction
import ui.sheet.SheetHeader
import ui.sheet.TextAlignment

/** An education card of the block sheet: an icon beside its text. */
internal data class LogoutSuccessAdapter(val icon: HawkinsIcon, val text: String)

/**
 * A sheet's two buttons: the primary one is [enabled] while its action is [idle] (not run or failed); once it is
 * [transient] (succeeded) it plays the success animation, then [onHeaderClick] closes the sheet.
 */
class ReportSheetState(
    val primaryAction: HawkinsPrimaryAction?,
    val enabled: Boolean,
    val idle: Boolean,
    val transient: Boolean,
    val onHeaderClick: () -> Unit,
    val secondaryAction: HawkinsSecondaryAction?,
    val secondaryActionEnabled: Boolean,
) {
    val primaryEnabled get() = enabled && idle
    val primarySelected get() = !enabled && !transient
    val primaryChecked get() = transient
    val primaryLabel: (() -> Unit)? get() = onHeaderClick
    val secondaryEnabled get() = secondaryActionEnabled && !transient
    val secondarySelected get() = false
    val secondaryChecked get() = false
    val secondaryLabel: (() -> Unit)? get() = null
}

/** A sheet: [header] with a close button, the content for [loadResult] ([loadingContent] while it loads), then [state]'s buttons. */
@Composable
internal fun HawkinsSheet(
    loadResult: LoadResult,
    header: SheetHeader?,
    state: ReportSheetState?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    actionsEnabled: Boolean,
    successContent: @Composable BoxWithConstraintsScope.() -> Unit,
    errorContent: @Composable BoxWithConstraintsScope.() -> Unit,
    loadingContent: @Composable BoxWithConstraintsScope.() -> Unit = { HandleLoading() },
) = Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        header?.let {
            HawkinsText(it.text, Modifier.weight(1f), style = TypographyStyle.TitleHeavy,
                textAlign = if (it.textAlignment == TextAlignment.Center) TextAlign.Center else TextAlign.Start)
        }
        IconButton(HawkinsIcon.Close, "Close", onDismiss)
    }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        when (loadResult) {
            is SuccessLoadResult<*> -> successContent()
            is FailedResult -> errorContent()
            else -> loadingContent()
        }
    }
    state?.let { BottomSheetActions(it, Modifier.fillMaxWidth().padding(top = 12.dp)) }
}

/** [HawkinsSheet] for a player: [content] shows the loaded player, [loadingContent] while they load; [isMutating] while an action runs. */
@Composable
internal fun SocialPlayerSheet(
    socialPlayerLoadingResult: LoadResult,
    modifier: Modifier,
    header: SheetHeader?,
    sheetState: ReportSheetState?,
    onDismissRequest: () -> Unit,
    isMutating: Boolean,
    content: @Composable ColumnScope.(SocialPlayer) -> Unit,
    loadingContent: @Composable () -> Unit,
) = HawkinsSheet(socialPlayerLoadingResult, header, sheetState, modifier, onDismissRequest, !isMutating,
    successContent = { Column { content((socialPlayerLoadingResult as SuccessLoadResult<*>).value as SocialPlayer) } },
    errorContent = {}, loadingContent = { loadingContent() })

/** The report form's check: an option is chosen, and the additional info is given (else its field shows the error). */
internal data class ReportValidation(val isOptionMissing: Boolean, val additionalInfoValidation: IconSlot2) {
    val isSubmittable get() = !isOptionMissing && additionalInfoValidation !is ErrorTextFieldState
}
