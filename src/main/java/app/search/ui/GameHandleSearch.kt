package app.search.ui

import androidx.compose.foundation.interaction.j_2
import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.foundation.layout.z1_2
import androidx.compose.foundation.text.a0_2
import androidx.compose.foundation.text.b0_2
import androidx.compose.foundation.text.d0_2
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.b4_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.focus.l_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.n0_2
import androidx.compose.ui.text.input.q_2

import app.events.SearchQueryEvent
import app.loading.EmptyResult
import app.loading.FailedResult
import app.loading.IdleResult
import app.loading.LoadResult
import app.loading.SuccessLoadResult
import app.sections.drawSectionTitle
import app.textfield.ErrorIcon
import app.textfield.HiddenIcon
import app.textfield.IconSlot
import app.textfield.InputField

import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import compose.helpers.PaddingHelper
import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.NodeContentHelper

fun setTextValue(
    textFieldValue: b2_2<String>,
    it: String,
) {
    // The state is replaced on every edit. Nothing is trimmed or checked here.
    textFieldValue.value = it
}

fun onKeyboardDone(
    focusManager: l_2,
    uiEventHandler: UiEventHandler,
    textFieldValue: b2_2<String>,
    keyboardActions: a0_2,
) {
    // Focus is released before the blank check, so it is dropped even when no event is sent.
    l_2.b(focusManager, false, 1, null)
    // Empty or whitespace-only text sends nothing. Other text is sent as typed, untrimmed.
    if (textFieldValue.value.isBlank()) {
        return
    }

    uiEventHandler.onUiEvent(SearchQueryEvent(textFieldValue.value))
}

/**
 * Section for finding a player by exact game handle; the keyboard's search action sends a [SearchQueryEvent].
 */
fun renderSearchField(
    uiEventHandler: UiEventHandler,
    modifier: p_2?,
    searchPlayerLoadingState: LoadResult,
    composer: t_2,
    changed: Int,
    mask: Int,
) {
    var modifier1 = modifier
    var searchPlayerLoadingState1 = searchPlayerLoadingState
    val restartComposer = composer.o(-1853843934)
    var changed1 = changed
    // Each parameter has a 3-bit slot in changed. A set mask bit marks the default as used, and
    // the slot is then filled as static (6 for slot one, 0x30 for slot two, 0x180 for slot three).
    // Otherwise, when the caller gave no flags, 4 means changed and 2 means the same.
    if ((mask and 1) != 0) {
        changed1 = changed1 or 6
    } else if ((changed and 0xe) == 0) {
        changed1 = changed1 or (if (restartComposer.o0(uiEventHandler)) 4 else 2)
    }

    val defaultsInvalid2 = mask and 2
    if (defaultsInvalid2 != 0) {
        changed1 = changed1 or 0x30
    } else if ((changed and 0x70) == 0) {
        changed1 = changed1 or (if (restartComposer.o0(modifier1)) 32 else 16)
    }

    if ((mask and 4) != 0) {
        changed1 = changed1 or 0x180
    } else if ((changed and 0x380) == 0) {
        changed1 = changed1 or (if (restartComposer.o0(searchPlayerLoadingState1)) 256 else 128)
    }

    // Runs the body unless nothing changed and the composer may skip
    if ((changed1 and 0x2db) != 0x92 || !restartComposer.p()) {
        // mask bit 2 means the caller omitted modifier, so the empty modifier is used.
        if (defaultsInvalid2 != 0) {
            modifier1 = p_2.a_5
        }
        val localFocusManager: l_2 = restartComposer.w(n0_2.j())

        restartComposer.N(-1775220895)
        // The text state is created empty once and survives recomposition. Comparing with
        // composerCompanion.a() detects the first composition.
        var rememberedText = restartComposer.O()
        val composerCompanion = t_2.a
        if (rememberedText == composerCompanion.a()) {
            rememberedText = b4_2.l("", null, 2, null)
            restartComposer.D(rememberedText)
        }
        val textFieldValue = rememberedText as b2_2<String>
        restartComposer.n0()

        // Only a failure with code -6003 shows a message. Other failures, idle, empty and success
        // keep the icon hidden.
        val errorIcon: IconSlot =
            when (searchPlayerLoadingState1) {
                IdleResult, is SuccessLoadResult, EmptyResult -> {
                    HiddenIcon("")
                }

                is FailedResult -> {
                    val requestError = searchPlayerLoadingState1.error
                    if (requestError.code == -6003) {
                        ErrorIcon("Game handle not found")
                    } else {
                        HiddenIcon("")
                    }
                }
            }

        // Column
        val columnChanged = (changed1 shr 3) and 0xe
        restartComposer.N(-483455358)
        val arrangement = h_2.a
        val verticalArrangement = arrangement.r()
        val alignment = androidx.compose.ui.c_2.a
        val horizontalAlignment = alignment.u()
        val policyChanged = columnChanged shr 3
        val columnPolicy = r_2.b(
            verticalArrangement,
            horizontalAlignment,
            restartComposer,
            (policyChanged and 0x70) or (policyChanged and 0xe)
        )
        restartComposer.N(-1323940314)
        val columnKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val columnLocals = restartComposer.A()
        val nodeCompanion = g_2.E1
        val columnFactory = nodeCompanion.a()
        val columnContent = androidx.compose.ui.layout.a0_2.g(modifier1)
        val contentChanged = ((((columnChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
        // The node must be built on the expected applier type. Otherwise p_2.n() is called before
        // anything is emitted.
        if (restartComposer.r() !is androidx.compose.runtime.e_2<*>) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.U()
        // While inserting, a new node comes from the factory. Otherwise the existing node is
        // reused.
        if (restartComposer.l()) {
            restartComposer.X(columnFactory)
        } else {
            restartComposer.B()
        }
        val columnUpdater = w4_2.b(restartComposer)
        val setColumnKeyHash =
            NodeContentHelper.applyMeasurePolicy(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
        // The key hash is written only on insertion or when it differs from the stored one, which
        // avoids redundant updates.
        if (columnUpdater.l() || columnUpdater.O() != columnKeyHash) {
            GroupHelper.applyKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash)
        }
        ContentInvoker.invokeContent(
            (contentChanged shr 3) and 0x70,
            columnContent,
            h3_2.a(h3_2.b(restartComposer)),
            restartComposer,
            2058660585
        )
        val columnScope = androidx.compose.foundation.layout.t_2.a

        drawSectionTitle("Find by game handle", null, null, false, null, restartComposer, 6, 30)
        val emptyModifier = p_2.a_5
        PaddingHelper.spacer(8, emptyModifier, restartComposer, 6)

        // Row
        val rowModifier = e2_2.k(
            e2_2.h(emptyModifier, 0.0f, 1, null),
            androidx.compose.ui.unit.g_2.k(82f),
            0.0f,
            2,
            null
        )
        val verticalAlignment = alignment.w()
        restartComposer.N(693286680)
        val rowPolicy = y1_2.d(arrangement.p(), verticalAlignment, restartComposer, 48)
        restartComposer.N(-1323940314)
        val rowKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val rowLocals = restartComposer.A()
        val rowFactory = nodeCompanion.a()
        val rowContent = androidx.compose.ui.layout.a0_2.g(rowModifier)
        if (restartComposer.r() !is androidx.compose.runtime.e_2<*>) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.U()
        if (restartComposer.l()) {
            restartComposer.X(rowFactory)
        } else {
            restartComposer.B()
        }
        val rowUpdater = w4_2.b(restartComposer)
        val setRowKeyHash =
            NodeContentHelper.applyMeasurePolicy(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals)
        if (rowUpdater.l() || rowUpdater.O() != rowKeyHash) {
            GroupHelper.applyKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setRowKeyHash)
        }
        ContentInvoker.invokeContent(0, rowContent, h3_2.a(h3_2.b(restartComposer)), restartComposer, 2058660585)

        // Weight 1 with fill false: the field takes the row's remaining width.
        val fieldModifier = z1_2.e(a2_2.a, emptyModifier, 1.0f, false, 2, null)
        val value = textFieldValue.value
        val keyboardOptions = d0_2(0, false, 0, q_2.b.m(), 5, null)
        // 47 is binary 101111. It marks slots 1-4 and 6 as defaulted, so only the fifth action,
        // the one given, is set.
        val keyboardActions = b0_2(
            null,
            null,
            null,
            null,
            { keyboardActionScope: a0_2 ->
                onKeyboardDone(
                    localFocusManager,
                    uiEventHandler,
                    textFieldValue,
                    keyboardActionScope
                )
            },
            null,
            47,
            null
        )

        restartComposer.N(204563815)
        // The interaction source is created once and reused across recompositions.
        var rememberedSource = restartComposer.O()
        if (rememberedSource == composerCompanion.a()) {
            rememberedSource = androidx.compose.foundation.interaction.i_2.a()
            restartComposer.D(rememberedSource)
        }
        val interactionSource = rememberedSource as j_2
        restartComposer.n0()

        restartComposer.N(204539991)
        var rememberedOnValueChange = restartComposer.O()
        if (rememberedOnValueChange == composerCompanion.a()) {
            // Created once. It stays correct because textFieldValue is the same remembered state
            // on every pass.
            rememberedOnValueChange = { text2: String ->
                setTextValue(textFieldValue, text2)
            }
            restartComposer.D(rememberedOnValueChange)
        }
        val onValueChange = rememberedOnValueChange as Function1<String, Unit>
        restartComposer.n0()

        // The flag ints tell InputField which arguments are static or defaulted, so they must
        // change with the argument list.
        InputField(
            "Enter exact game handle",
            value,
            onValueChange,
            fieldModifier,
            false,
            null,
            androidx.compose.runtime.internal.c_2.b(
                restartComposer,
                1786693612,
                true,
                SearchPlaceholderContent(searchPlayerLoadingState1)
            ),
            errorIcon,
            null,
            null,
            null,
            keyboardOptions,
            keyboardActions,
            interactionSource,
            null,
            null,
            restartComposer,
            1573254,
            3120,
            50992,
        )
        // Closes the groups opened for the row and then the column, innermost first. Each call
        // pairs with an earlier N, node start or content call, so adding or removing one
        // unbalances the composition.
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
    } else {
        restartComposer.b0()
    }

    // Null when nothing read here can be invalidated. Otherwise it re-runs this function with the
    // caller's flags, bit 0 set, and the same mask.
    val endRestartGroup = restartComposer.s()
    if (endRestartGroup != null) {
        endRestartGroup.a { nextComposer: t_2, _: Int ->
            renderSearchField(
                uiEventHandler = uiEventHandler,
                modifier = modifier1,
                searchPlayerLoadingState = searchPlayerLoadingState1,
                composer = nextComposer,
                changed = w2_2.a(changed or 1),
                mask = mask
            )
        }
    }
}
