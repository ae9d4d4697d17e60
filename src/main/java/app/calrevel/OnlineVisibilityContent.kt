/*
 * Draws a settings screen for online visibility as a composable function object whose invoke takes
 * a layout scope, a composer and a changed-flags integer. Content builds an outer column holding a
 * top bar and, when a current setting exists and the screen is not in full-screen offline mode, a
 * scrollable inner column with a description, a spacer and the option list. It then layers a
 * pull-to-refresh indicator and an animated offline hint on the scope. Last comes at most one of
 * three overlays: a full-screen offline box, an error dialog, or the picker error state. Option
 * clicks and error dismissal are sent out through the two handlers in the companion object.
 */
package app.calrevel

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.g3_2
import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.u1_2
import androidx.compose.material.pullrefresh.g_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.c_2
import androidx.compose.ui.layout.a0_2
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import app.design.text.RenderColoredText
import app.events.SettingChangedEvent
import app.events.SettingSelectedEvent
import app.friends.ui.TopBar
import app.obleno.ErrorDialog
import app.state.ShowErrorState
import app.theme.TypographyStyle
import compose.helpers.LayoutHelper
import compose.helpers.PaddingHelper
import unnamed.CompositeKeyUpdates
import unnamed.NodeUpdates
import unnamed.SkippableContent

/**
 * Holds a snapshot of screen state supplied by the caller; nothing here mutates these fields, so
 * each new state needs a new instance and a fresh call.
 */
internal class OnlineVisibilityContent(
    private val refreshing: Boolean,
    private val pullRefreshState: g_2,
    private val isOnline: Boolean,
    private val offlineFullScreen: Boolean,
    private val errorState: ShowErrorState,
    private val showPicker: Boolean,
    private val uiEventHandler: UiEventHandler,
    private val currentSetting: OnlineVisibilitySetting?,
    private val clEventHandler: ClEventHandler,
    private val appView: AppView
) : (androidx.compose.foundation.layout.p_2, t_2, Int) -> Unit {
    @i_2
    @androidx.compose.runtime.n_2(applier = "androidx.compose.ui.UiComposable")
    fun Content(scope: androidx.compose.foundation.layout.p_2, composer: t_2, changed: Int) {
        // The low field masked by 14 describes the scope argument; when it is 0,
        // composer.o0(scope) decides whether 4 or 2 is merged in.
        var changedFlags = changed
        if ((changedFlags and 14) == 0) {
            changedFlags = changedFlags or if (composer.o0(scope)) 4 else 2
        }
        // Mask 91 covers bits 1, 2, 8, 16 and 64; the body is skipped through composer.b0 only
        // when those bits equal exactly 18 (scope field 2 plus bit 16) and composer.p() is true.
        if ((changedFlags and 91) == 18 && composer.p()) {
            composer.b0()
        } else {
            // Only the scope field is forwarded to the threshold helpers and the offline hint, so
            // they see the same scope flags this call received.
            val scopeFlags = changedFlags and 14
            val overWidthThreshold = overWidthThreshold(scope, composer, scopeFlags)
            val overHeightThreshold = overHeightThreshold(scope, composer, scopeFlags)
            val alignments = c_2.a
            val horizontalAlignment = alignments.m()
            // The setting is captured once here, so the click callback compares against the value
            // used for this composition, not a later one.
            val h1 = currentSetting
            val clickCallback = { s: OnlineVisibilitySetting ->
                onSettingSelected(
                    h1,
                    uiEventHandler,
                    clEventHandler,
                    appView,
                    s
                )
            }
            // Each N opened from here on, together with U and the start calls, must be closed in
            // matching order by the n0 and E calls further down; the calls after the inner block
            // close the outer column.
            composer.N(-483455358)
            val modifiers = androidx.compose.ui.p_2.a_5
            val arrangements = androidx.compose.foundation.layout.h_2.a
            // The outer column uses arrangement r() and horizontal alignment m(); the inner column
            // at 117 is given the same arrangement.
            val columnPolicy = r_2.b(arrangements.r(), horizontalAlignment, composer, 48)
            composer.N(-1323940314)
            val keyHash = androidx.compose.runtime.p_2.j(composer, 0)
            val localMap = composer.A()
            val nodes = androidx.compose.ui.node.g_2.E1
            val nodeFactory = nodes.a()
            val materializer = a0_2.g(modifiers)
            if (composer.r() !is e_2) {
                androidx.compose.runtime.p_2.n()
            }
            composer.U()
            // When composer.l() is true the node is created from the factory with X; otherwise B
            // is called on the existing node.
            if (composer.l()) {
                composer.X(nodeFactory)
            } else {
                composer.B()
            }
            val updater = w4_2.b(composer)
            val setKeyHash = NodeUpdates.setPolicyAndLocals(nodes, updater, columnPolicy, updater, localMap)
            // The stored key hash is rewritten only when updater.l() is true or the stored value
            // O() differs from the current keyHash.
            if (updater.l() || updater.O() != keyHash) {
                CompositeKeyUpdates.update(keyHash, updater, keyHash, setKeyHash)
            }
            SkippableContent.start(0, materializer, h3_2.a(h3_2.b(composer)), composer, 2058660585)
            val columnScope = androidx.compose.foundation.layout.t_2.a
            TopBar("Online Visibility", uiEventHandler, null, false, composer, 6, 12)
            composer.N(1611152104)
            // A null current setting hides the whole description and list block, leaving only the
            // top bar in the column.
            if (!offlineFullScreen && h1 != null) {
                // Above the width threshold the column is narrowed to width_narrowed_content;
                // otherwise the plain modifier is used, and both cases are wrapped by u1_2.f with
                // a state from u1_2.c.
                val scrollModifier = u1_2.f(
                    if (overWidthThreshold) modifiers.x0(e2_2.D(modifiers, 0.0f, width_narrowed_content, 1, null)) else modifiers.x0(modifiers),
                    u1_2.c(0, composer, 0, 1),
                    false,
                    null,
                    false,
                    14,
                    null
                )
                composer.N(-483455358)
                val innerPolicy = LayoutHelper.columnMeasurePolicy(alignments, arrangements.r(), composer, 0, -1323940314)
                val innerKeyHash = androidx.compose.runtime.p_2.j(composer, 0)
                val innerLocalMap = composer.A()
                val innerFactory = nodes.a()
                val innerMaterializer = a0_2.g(scrollModifier)
                if (composer.r() !is e_2) {
                    androidx.compose.runtime.p_2.n()
                }
                composer.U()
                if (composer.l()) {
                    composer.X(innerFactory)
                } else {
                    composer.B()
                }
                val innerUpdater = w4_2.b(composer)
                val setInnerKeyHash = NodeUpdates.setPolicyAndLocals(nodes, innerUpdater, innerPolicy, innerUpdater, innerLocalMap)
                if (innerUpdater.l() || innerUpdater.O() != innerKeyHash) {
                    CompositeKeyUpdates.update(innerKeyHash, innerUpdater, innerKeyHash, setInnerKeyHash)
                }
                SkippableContent.start(0, innerMaterializer, h3_2.a(h3_2.b(composer)), composer, 2058660585)
                // The same 12 value is used both as the horizontal padding of the description and
                // as the height passed to the spacer below it.
                val spacing = 12f
                val p_ = i1_2.m(modifiers, androidx.compose.ui.unit.g_2.k(spacing), 0.0f, 2, null)
                val textStyle = TypographyStyle.DESCRIPTION
                val textAlign = androidx.compose.ui.text.style.j_2.b.a()
                RenderColoredText(
                    "Choose who can see what game you’re playing, when you're playing it.",
                    p_,
                    Token.Color.j2_2.e,
                    null,
                    textStyle,
                    0L,
                    null,
                    androidx.compose.ui.text.style.j_2.g(textAlign),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    25014,
                    0,
                    16232
                )
                PaddingHelper.spacer(spacing, modifiers, composer, 6)
                val list = onlineVisibilitySettingDataMap.toList()

                // The list gets the current setting so it can mark the selection, and the callback
                // that forwards clicks to onSettingSelected.
                VisibilityOptionList(list, h1, clickCallback, composer, 8)
                composer.n0()
                composer.E()
                composer.n0()
                composer.n0()
            }
            // These calls close the groups opened for the outer column, so the indicator and hints
            // below are placed in the scope rather than inside the column.
            composer.n0()
            composer.n0()
            composer.E()
            composer.n0()
            composer.n0()
            val modifier = g3_2.i(scope.c(modifiers, alignments.y()))
            // The refresh indicator reads refreshing and pullRefreshState; the constant g_2.j
            // shifted left by 3 is passed as its flag argument.
            androidx.compose.material.pullrefresh.c_2.d(refreshing, pullRefreshState, modifier, 0L, 0L, false, composer, g_2.j shl 3, 56)
            // The small hint appears only when offline and not in full-screen mode, so the two
            // offline displays never show at the same time.
            AnimatedOfflineHint(scope, !isOnline && !offlineFullScreen, null, overHeightThreshold, composer, scopeFlags, 2)
            // The branches are exclusive in this order: full-screen offline wins over a pending
            // error dialog, which wins over the picker state.
            if (offlineFullScreen) {
                composer.N(1414790113)
                val fillModifier = e2_2.f(modifiers, 0.0f, 1, null)
                val center = alignments.i()
                composer.N(733328855)
                // The box is centred with alignment i() and fills the size through e2_2.f, so the
                // offline hint sits in the middle of the screen.
                val boxPolicy = androidx.compose.foundation.layout.l_2.k(center, false, composer, 6)
                composer.N(-1323940314)
                val boxKeyHash = androidx.compose.runtime.p_2.j(composer, 0)
                val boxLocalMap = composer.A()
                val boxFactory = nodes.a()
                val boxMaterializer = a0_2.g(fillModifier)
                if (composer.r() !is e_2) {
                    androidx.compose.runtime.p_2.n()
                }
                composer.U()
                if (composer.l()) {
                    composer.X(boxFactory)
                } else {
                    composer.B()
                }
                val boxUpdater = w4_2.b(composer)
                val setBoxKeyHash = NodeUpdates.setPolicyAndLocals(nodes, boxUpdater, boxPolicy, boxUpdater, boxLocalMap)
                if (boxUpdater.l() || boxUpdater.O() != boxKeyHash) {
                    CompositeKeyUpdates.update(boxKeyHash, boxUpdater, boxKeyHash, setBoxKeyHash)
                }
                SkippableContent.start(0, boxMaterializer, h3_2.a(h3_2.b(composer)), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.n_2.a
                OfflineHintFullScreen(null, null, composer, 0, 3)
                composer.n0()
                composer.E()
                composer.n0()
                composer.n0()
                composer.n0()
            } else if (errorState.showDialog) {
                composer.N(1414976051)
                val a = uiEventHandler
                val showError = errorState
                // The handler and error state are copied into locals so the dismiss lambda closes
                // over these values rather than over the instance.
                ErrorDialog({
                    onCloseError(a, showError)
                }, null, null, composer, 0, 6)
                composer.n0()
            } else {
                // Both branches open a group with its own key and share the single n0 below, so
                // either path leaves the group count balanced.
                if (showPicker) {
                    composer.N(1415191253)
                    ErrorState(composer, 0)
                } else {
                    composer.N(1415228732)
                }
                composer.n0()
            }
        }
    }

    /**
     * Lets the instance be passed wherever a composable lambda of this shape is expected.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.p_2, composer: t_2, changed: Int) {
        Content(scope, composer, changed)
    }

    companion object {
        private fun onSettingSelected(
            currentSetting: OnlineVisibilitySetting?,
            uiEventHandler: UiEventHandler,
            clEventHandler: ClEventHandler,
            appView: AppView,
            newSetting: OnlineVisibilitySetting
        ) {
            // Re-selecting the current option sends nothing; otherwise one UI event and one CL
            // event are sent. For example, current A and click A gives no events, while clicking B
            // gives SettingSelectedEvent(B) and SettingChangedEvent with B and the app view.
            if (newSetting != currentSetting) {
                uiEventHandler.onUiEvent(SettingSelectedEvent(newSetting))
                clEventHandler.onClEvent(
                    SettingChangedEvent(
                        currentSetting = newSetting,
                        appView = appView,
                    )
                )
            }
        }

        /**
         * Passes the error held in the state along with the close event so the receiver can tell
         * which error was dismissed.
         */
        private fun onCloseError(uiEventHandler: UiEventHandler, showError: ShowErrorState) {
            uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.error))
        }
    }
}
