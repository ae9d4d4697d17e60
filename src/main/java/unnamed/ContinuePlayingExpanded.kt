@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.icu.text.MessageFormat
import android.widget.ImageView

import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.runtime.b4_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.l4_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.layout.i1_2
import androidx.compose.ui.layout.m0_2
import androidx.compose.ui.layout.o0_2
import androidx.compose.ui.layout.p0_2
import androidx.compose.ui.layout.u1_2
import androidx.compose.ui.layout.w1_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.w_2
import androidx.compose.ui.semantics.o_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.semantics.y_2
import androidx.compose.ui.text.style.k_2
import androidx.compose.ui.unit.u_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.g1_2

import app.iconbutton.ButtonSize
import button.ButtonVariant
import button.Buttons
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.GameIcons
import com.netflix.mediaclient.util.TestTagKt
import com.netflix.nfgsdk.R
import app.catalog.model.ButtonData
import kotlin.jvm.internal.Ref
import style.TextStyleToken
import text.TokenText
import theme.ColorTokens
import theme.ThemeLocals

fun createGameIconView(iconResId: Int, context: Context): ImageView {
    val view = ImageView(context)
    view.setImageResource(iconResId)
    return view
}

fun measureGameTitle(
    text: String,
    color: Long,
    style: TextStyleToken?,
    fontSize: Long,
    textDecoration: k_2?,
    textAlign: androidx.compose.ui.text.style.j_2?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: Function1<androidx.compose.ui.text.o0_2, Unit>?,
    scope: w1_2,
    constraints: androidx.compose.ui.unit.b_2
): o0_2 {
    val content = androidx.compose.runtime.internal.c_2.c(
        870990178, true,
        GameTitleTextContent(text, color, style, fontSize, textDecoration, textAlign, lineHeight, overflow, softWrap, minLines, maxLines)
    )
    // The text is first measured on its own to learn its width, then laid out at exactly that width.
    val measuredWidth = Ref.ObjectRef<Int>()
    (scope.k(
        "measureView",
        androidx.compose.runtime.internal.c_2.c(895077088, true, GameTitleMeasureContent(content, measuredWidth)) as Function2<t_2, Int, Unit>
    )[0] as m0_2).V0(constraints.x())
    // The !! throws if the first pass left measuredWidth unset, so GameTitleMeasureContent has to
    // assign it during that measure call.
    val width = (measuredWidth.element!! as Number).toInt()
    val placeable = (scope.k(
        "content",
        androidx.compose.runtime.internal.c_2.c(-27460858, true, GameTitleLayoutContent(content, onTextLayout)) as Function2<t_2, Int, Unit>
    )[0] as m0_2).V0(androidx.compose.ui.unit.b_2.e(constraints.x(), width, width, 0, 0, 12, null))
    // The reported width is the width from the first pass, matching the exact width the second
    // pass was measured at.
    return p0_2.x1(scope, width, placeable.M2(), null, { placementScope: i1_2.a_2 -> placeGameTitle(placeable, placementScope) }, 4, null)
}

fun nonEmptyAchievementCount(it: AchievementCount): AchievementCount? {
    // A total of zero or less becomes null. formatUnlockOverTotal then returns null, and
    // AchievementsButton with a null countLabel shows the plain button without a count.
    return if (it.total <= 0) null else it
}

/**
 * The arguments are named "unlocked" and "total", so the resource pattern has to use those names.
 * With 3 unlocked of 10, {unlocked} becomes 3 and {total} becomes 10. A null count gives null, not
 * an empty string.
 */
fun formatCountA11yLabel(achievementDelegate: l4_2<AchievementCount?>, context: Context): String? {
    val count = achievementDelegate.value
    return if (count != null) {
        MessageFormat.format(
            context.getString(R.string.achievement_count_label_with_count_a11y),
            mapOf("unlocked" to count.unlocked, "total" to count.total)
        )
    } else {
        null
    }
}

fun updateGameIconView(iconResId: Int, view: ImageView) {
    view.setImageResource(iconResId)
}

fun placeGameTitle(placeable: i1_2, placementScope: i1_2.a_2) {
    // The title is placed at offset (0, 0) within the width measured in the second pass.
    i1_2.a_2.o(placementScope, placeable, 0, 0, 0f, 4, null)
}

// Default text layout callback; ignores the result.
fun ignoreTextLayout(result: androidx.compose.ui.text.o0_2) {
}

fun openAchievements(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements)
}

fun restartContinuePlayingExpanded(
    gameName: String,
    buttonLabelRes: Int,
    contentAuthorized: Boolean,
    buttons: List<ButtonData>,
    achievementCount: LiveData<AchievementCount?>,
    callbacks: DiscoveryMenuFragmentEventHandler,
    modifier: p_2,
    changed: Int,
    default: Int,
    composer: t_2,
    restartFlags: Int
) {
    ContinuePlayingExpanded(gameName, buttonLabelRes, contentAuthorized, buttons, achievementCount, callbacks, modifier, composer, w2_2.a(changed or 1), default)
}

fun restartGameTitleText(
    text: String,
    color: Long,
    modifier: p_2,
    style: TextStyleToken?,
    fontSize: Long,
    textDecoration: k_2?,
    textAlign: androidx.compose.ui.text.style.j_2?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: Function1<androidx.compose.ui.text.o0_2, Unit>?,
    changed: Int,
    changed1: Int,
    default: Int,
    composer: t_2,
    restartFlags: Int
) {
    // Setting bit 0 of changed makes the skip check in GameTitleText fail and takes the branch
    // that tests (changed and 1). changed1 is passed without it.
    GameTitleText(text, color, modifier, style, fontSize, textDecoration, textAlign, lineHeight, overflow, softWrap, minLines, maxLines, onTextLayout, composer, w2_2.a(changed or 1), w2_2.a(changed1), default)
}

fun applyAchievementsContentDescription(description: String?, semantics: y_2) {
    // v_2.P0 never receives null; a missing description is passed as an empty string.
    v_2.P0(semantics, description ?: "")
}

fun restartAchievementsButton(
    countLabel: String?,
    countDescription: String?,
    button: ButtonData,
    callbacks: DiscoveryMenuFragmentEventHandler,
    modifier: p_2,
    changed: Int,
    composer: t_2,
    restartFlags: Int
) {
    // Bit 0 set here always fails the 0xb6db skip check, so the body runs again.
    AchievementsButton(countLabel, countDescription, button, callbacks, modifier, composer, w2_2.a(changed or 1))
}

fun ContinuePlayingExpanded(
    gameName: String,
    buttonLabelRes: Int,
    contentAuthorized: Boolean,
    buttons: List<ButtonData>,
    achievementCount: LiveData<AchievementCount?>,
    callbacks: DiscoveryMenuFragmentEventHandler,
    modifier: p_2,
    composer: t_2,
    changed: Int,
    default: Int
) {
    val currentComposer = composer.o(-1565438530)
    // modifier is the seventh parameter, so its default flag is bit 6 (0x40).
    val rootModifier: p_2 = if ((default and 0x40) != 0) p_2.a_5 else modifier
    val context: Context = currentComposer.w(w_2.g())
    currentComposer.N(-1079938996)
    var rememberedIcon = currentComposer.O()
    val composerCompanion = t_2.a
    // The icon resource is looked up once and kept. The factory and update lambdas below capture
    // this same value, so a later context does not change the icon.
    if (rememberedIcon == composerCompanion.a()) {
        rememberedIcon = GameIcons.iconResId(context)
        currentComposer.D(rememberedIcon)
    }
    val iconResId = (rememberedIcon as Number).toInt()
    currentComposer.n0()
    val distinctCount = g1_2.a(achievementCount)
    currentComposer.N(-1079933726)
    var rememberedMapper = currentComposer.O()
    if (rememberedMapper == composerCompanion.a()) {
        rememberedMapper = ::nonEmptyAchievementCount
        currentComposer.D(rememberedMapper)
    }
    val mapper = rememberedMapper as Function1<AchievementCount, AchievementCount?>
    currentComposer.n0()
    val countState: l4_2<AchievementCount?> = androidx.compose.runtime.livedata.a_2.a(g1_2.b(distinctCount, mapper), currentComposer, 8)
    val currentCount = countState.value
    currentComposer.N(-1079929688)
    val countChanged = currentComposer.o0(currentCount)
    var rememberedLabel = currentComposer.O()
    // Rebuilt when o0(currentCount) returns true or the slot still equals t_2.a.a(). The block
    // reads countState itself, not currentCount.
    if (countChanged || rememberedLabel == composerCompanion.a()) {
        rememberedLabel = b4_2.e { formatUnlockOverTotal(countState, context) }
        currentComposer.D(rememberedLabel)
    }
    val countLabelState = rememberedLabel as l4_2<String?>
    currentComposer.n0()
    val currentCountForDescription = countState.value
    currentComposer.N(-1079916084)
    val descriptionChanged = currentComposer.o0(currentCountForDescription)
    var rememberedDescription = currentComposer.O()
    // Same rule as the count label, for the accessibility text.
    if (descriptionChanged || rememberedDescription == composerCompanion.a()) {
        rememberedDescription = b4_2.e { formatCountA11yLabel(countState, context) }
        currentComposer.D(rememberedDescription)
    }
    val countDescriptionState = rememberedDescription as l4_2<String?>
    currentComposer.n0()

    // Outer box
    val boxModifier = e2_2.F(e2_2.h(rootModifier, 0f, 1, null), null, false, 3, null)
    currentComposer.N(733328855)
    val alignment = androidx.compose.ui.c_2.a
    val boxPolicy = BoxLayoutOutline.measurePolicy(alignment, false, currentComposer, 0, -1323940314)
    val boxKeyHash = androidx.compose.runtime.p_2.j(currentComposer, 0)
    val boxLocals = currentComposer.A()
    val nodeCompanion = g_2.E1
    val boxFactory = nodeCompanion.a()
    val boxMaterializer = androidx.compose.ui.layout.a0_2.g(boxModifier)
    if (currentComposer.r() !is androidx.compose.runtime.e_2) {
        androidx.compose.runtime.p_2.n()
    }
    currentComposer.U()
    if (currentComposer.l()) {
        currentComposer.X(boxFactory)
    } else {
        currentComposer.B()
    }
    val boxUpdater = w4_2.b(currentComposer)
    val boxKeySetter = LayoutNodeOutline.setPolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
    if (boxUpdater.l() || boxUpdater.O() != boxKeyHash) {
        CompositeKeyHashOutline.apply(boxKeyHash, boxUpdater, boxKeyHash, boxKeySetter)
    }
    SkippableUpdateOutline.invokeAndStartGroup(0, boxMaterializer, h3_2.a(h3_2.b(currentComposer)), currentComposer, 2058660585)

    // Column holding the game row and the action buttons
    val modifierCompanion = p_2.a_5
    val verticalPadding = androidx.compose.ui.unit.g_2.k(44f)
    val columnModifier = TestTagKt.testTag(
        e2_2.F(androidx.compose.foundation.layout.i1_2.l(modifierCompanion, androidx.compose.ui.unit.g_2.k(28f), verticalPadding), null, false, 3, null),
        "ContinuePlayingExpanded"
    )
    val arrangement = androidx.compose.foundation.layout.h_2.a
    val columnArrangement = arrangement.f()
    currentComposer.N(-483455358)
    val columnPolicy = r_2.b(columnArrangement, alignment.u(), currentComposer, 6)
    currentComposer.N(-1323940314)
    val columnKeyHash = androidx.compose.runtime.p_2.j(currentComposer, 0)
    val columnLocals = currentComposer.A()
    val columnFactory = nodeCompanion.a()
    val columnMaterializer = androidx.compose.ui.layout.a0_2.g(columnModifier)
    if (currentComposer.r() !is androidx.compose.runtime.e_2) {
        androidx.compose.runtime.p_2.n()
    }
    currentComposer.U()
    if (currentComposer.l()) {
        currentComposer.X(columnFactory)
    } else {
        currentComposer.B()
    }
    val columnUpdater = w4_2.b(currentComposer)
    val columnKeySetter = LayoutNodeOutline.setPolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
    if (columnUpdater.l() || columnUpdater.O() != columnKeyHash) {
        CompositeKeyHashOutline.apply(columnKeyHash, columnUpdater, columnKeyHash, columnKeySetter)
    }
    SkippableUpdateOutline.invokeAndStartGroup(0, columnMaterializer, h3_2.a(h3_2.b(currentComposer)), currentComposer, 2058660585)
    val columnScope = androidx.compose.foundation.layout.t_2.a

    // Row with the game icon and the game name
    val rowModifier = columnScope.e(e2_2.h(modifierCompanion, 0f, 1, null), alignment.m())
    val rowArrangement = arrangement.f()
    currentComposer.N(693286680)
    val rowPolicy = y1_2.d(rowArrangement, alignment.w(), currentComposer, 6)
    currentComposer.N(-1323940314)
    val rowKeyHash = androidx.compose.runtime.p_2.j(currentComposer, 0)
    val rowLocals = currentComposer.A()
    val rowFactory = nodeCompanion.a()
    val rowMaterializer = androidx.compose.ui.layout.a0_2.g(rowModifier)
    if (currentComposer.r() !is androidx.compose.runtime.e_2) {
        androidx.compose.runtime.p_2.n()
    }
    currentComposer.U()
    if (currentComposer.l()) {
        currentComposer.X(rowFactory)
    } else {
        currentComposer.B()
    }
    val rowUpdater = w4_2.b(currentComposer)
    val rowKeySetter = LayoutNodeOutline.setPolicyAndLocals(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals)
    if (rowUpdater.l() || rowUpdater.O() != rowKeyHash) {
        CompositeKeyHashOutline.apply(rowKeyHash, rowUpdater, rowKeyHash, rowKeySetter)
    }
    SkippableUpdateOutline.invokeAndStartGroup(0, rowMaterializer, h3_2.a(h3_2.b(currentComposer)), currentComposer, 2058660585)
    val rowScope = a2_2.a
    val horizontalPadding = 8f
    val iconModifier = TestTagKt.testTag(
        rowScope.f(
            androidx.compose.foundation.layout.i_2.b(
                e2_2.B(
                    androidx.compose.foundation.layout.i1_2.m(modifierCompanion, androidx.compose.ui.unit.g_2.k(horizontalPadding), 0f, 2, null),
                    androidx.compose.ui.unit.g_2.k(60f)
                ),
                1f, false, 2, null
            ),
            alignment.q()
        ),
        "ContinuePlayingExpanded_game_icon"
    )
    currentComposer.N(-607043021)
    var rememberedFactory = currentComposer.O()
    if (rememberedFactory == composerCompanion.a()) {
        rememberedFactory = { viewContext: Context -> createGameIconView(iconResId, viewContext) }
        currentComposer.D(rememberedFactory)
    }
    val iconFactory = rememberedFactory as Function1<Context, ImageView>
    currentComposer.n0()
    currentComposer.N(-607038334)
    var rememberedUpdate = currentComposer.O()
    if (rememberedUpdate == composerCompanion.a()) {
        rememberedUpdate = { view: ImageView -> updateGameIconView(iconResId, view) }
        currentComposer.D(rememberedUpdate)
    }
    val iconUpdate = rememberedUpdate as Function1<ImageView, Unit>
    currentComposer.n0()
    androidx.compose.ui.viewinterop.e_2.a(iconFactory, iconModifier, iconUpdate, currentComposer, 390, 0)
    val nameModifier = TestTagKt.testTag(
        rowScope.f(
            androidx.compose.foundation.layout.i1_2.m(e2_2.J(modifierCompanion, null, false, 3, null), androidx.compose.ui.unit.g_2.k(horizontalPadding), 0f, 2, null),
            alignment.q()
        ),
        "ContinuePlayingExpanded_game_name"
    )
    val titleStyle = TextStyleToken.Title
    // The default mask 6128 (0x17F0) sets 0x10 through 0x400 and 0x1000. fontSize, decoration,
    // align, lineHeight, overflow, softWrap, minLines and onTextLayout take defaults. Style (0x8)
    // and maxLines (0x800) are not defaulted, so the title uses titleStyle and at most 2 lines.
    // changed1 of 48 fills the maxLines field with 0x30, so GameTitleText makes no check for
    // maxLines.
    GameTitleText(
        gameName, ColorTokens.resolve(Token.Color.Foreground.Primary, currentComposer), nameModifier, titleStyle,
        0L, null, null, 0L, 0, false, 0, 2, null, currentComposer, (changed and 0xe) or 0xc00, 48, 6128
    )
    currentComposer.n0()
    currentComposer.E()
    currentComposer.n0()
    currentComposer.n0()

    // Action buttons, chosen by the type of each button's action
    currentComposer.N(1866045077)
    // Buttons are drawn in list order. An action type other than the three names draws nothing.
    for (button in buttons) {
        when (button.action.typeName()) {
            "PinotNavigateToAchievementsAction" -> {
                currentComposer.N(-1635844593)
                // The achievements button is shown only when contentAuthorized is true. Its count
                // label and description come from the remembered states above.
                if (contentAuthorized) {
                    AchievementsButton(
                        countLabelState.value, countDescriptionState.value, button, callbacks,
                        e2_2.h(p_2.a_5, 0f, 1, null), currentComposer, ((changed shr 6) and 0x1c00) or 0x6000
                    )
                }
                currentComposer.n0()
            }
            "PinotResumeGameAction" -> {
                currentComposer.N(-1636702828)
                u0_2.h(Unit, ResumeGameEffect(callbacks, null), currentComposer, 70)
                val resumeModifier = TestTagKt.testTag(
                    androidx.compose.foundation.layout.i1_2.o(
                        e2_2.h(columnScope.e(p_2.a_5, androidx.compose.ui.c_2.a.m()), 0f, 1, null),
                        0f, androidx.compose.ui.unit.g_2.k(12f), 0f, 0f, 13, null
                    ),
                    "ContinuePlayingExpanded_resume_game_button"
                )
                val variant = ButtonVariant.Primary
                var label = button.label
                currentComposer.N(-606969251)
                if (label == null) {
                    // buttonLabelRes sits in field 0x70 of changed. Shifting right by 3 and
                    // masking with 0xe moves it to the first field of this lookup. The resource is
                    // used only when the button has no label.
                    label = androidx.compose.ui.res.i_2.d(buttonLabelRes, currentComposer, (changed shr 3) and 0xe)
                }
                currentComposer.n0()
                val size = ButtonSize.Large
                Buttons.Button(variant, label, { resumeGame(callbacks) }, resumeModifier, null, size, false, currentComposer, 196614, 80)
                currentComposer.n0()
            }
            "PinotStartGameAction" -> {
                currentComposer.N(-1637558986)
                u0_2.h(Unit, StartGameEffect(callbacks, null), currentComposer, 70)
                val playModifier = TestTagKt.testTag(
                    androidx.compose.foundation.layout.i1_2.o(
                        e2_2.h(columnScope.e(p_2.a_5, androidx.compose.ui.c_2.a.m()), 0f, 1, null),
                        0f, androidx.compose.ui.unit.g_2.k(12f), 0f, 0f, 13, null
                    ),
                    "ContinuePlayingExpanded_play_game_button"
                )
                val variant = ButtonVariant.Primary
                var label = button.label
                currentComposer.N(-606996931)
                if (label == null) {
                    // Same fallback as the resume button.
                    label = androidx.compose.ui.res.i_2.d(buttonLabelRes, currentComposer, (changed shr 3) and 0xe)
                }
                currentComposer.n0()
                val size = ButtonSize.Large
                Buttons.Button(variant, label, { startGame(callbacks) }, playModifier, null, size, false, currentComposer, 196614, 80)
                currentComposer.n0()
            }
            else -> {
                currentComposer.N(-1635405819)
                currentComposer.n0()
            }
        }
    }
    val restartModifier = rootModifier
    // This sequence mirrors the openings above in reverse. The first n0 matches N(1866045077),
    // then n0, E, n0, n0 close the column, and the same four close the box. Adding or removing a
    // layout above needs the matching change here.
    currentComposer.n0()
    currentComposer.n0()
    currentComposer.E()
    currentComposer.n0()
    currentComposer.n0()
    currentComposer.n0()
    currentComposer.E()
    currentComposer.n0()
    currentComposer.n0()
    currentComposer.s()?.a { restartComposer: t_2, restartFlags: Int ->
        restartContinuePlayingExpanded(
            gameName, buttonLabelRes, contentAuthorized, buttons, achievementCount, callbacks,
            restartModifier, changed, default, restartComposer, restartFlags
        )
    }
}

fun GameTitleText(
    text: String,
    color: Long,
    modifier: p_2,
    style: TextStyleToken?,
    fontSize: Long,
    textDecoration: k_2?,
    textAlign: androidx.compose.ui.text.style.j_2?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: Function1<androidx.compose.ui.text.o0_2, Unit>?,
    composer: t_2,
    changed: Int,
    changed1: Int,
    default: Int
) {
    val currentComposer = composer.o(1542919251)
    // dirty keeps bit 0 from changed and gives each parameter a three-bit field. text is 0xe,
    // color 0x70, modifier 0x380, style 0x1c00, and so on up to softWrap at 0x70000000. A field
    // gets 6 when its default bit is set, 4 when the check returns true and 2 when it returns
    // false. Bits already set in changed skip the check. For color that means 48, 32 or 16.
    var dirty = if ((default and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (currentComposer.o0(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.g(color)) 32 else 16)
    }
    val modifierDefault = default and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (currentComposer.o0(modifier)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        // Style never gets the 6 value. A defaulted style is read from TokenText.LocalTextStyle,
        // so it is marked 1024 like an argument whose check returned false.
        dirty = dirty or (if ((default and 8) == 0 && currentComposer.o0(style)) 2048 else 1024)
    }
    val fontSizeDefault = default and 0x10
    if (fontSizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (currentComposer.g(fontSize)) 16384 else 8192)
    }
    val decorationDefault = default and 0x20
    if (decorationDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (currentComposer.o0(textDecoration)) 131072 else 65536)
    }
    val alignDefault = default and 0x40
    if (alignDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (currentComposer.o0(textAlign)) 1048576 else 524288)
    }
    val lineHeightDefault = default and 0x80
    if (lineHeightDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (currentComposer.g(lineHeight)) 8388608 else 4194304)
    }
    val overflowDefault = default and 0x100
    if (overflowDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (currentComposer.a(overflow)) 67108864 else 33554432)
    }
    val softWrapDefault = default and 0x200
    if (softWrapDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (currentComposer.c(softWrap)) 536870912 else 268435456)
    }
    val minLinesDefault = default and 0x400
    // dirty1 follows the same rule for minLines (0xe), maxLines (0x70) and onTextLayout (0x380),
    // built from changed1 and default bits 0x400, 0x800 and 0x1000.
    var dirty1 = if (minLinesDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or (if (currentComposer.a(minLines)) 4 else 2)
    } else {
        changed1
    }
    val maxLinesDefault = default and 0x800
    if (maxLinesDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (currentComposer.a(maxLines)) 32 else 16)
    }
    val onTextLayoutDefault = default and 0x1000
    if (onTextLayoutDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (currentComposer.Q(onTextLayout)) 256 else 128)
    }
    var currentModifier = modifier
    var currentStyle = style
    var currentFontSize = fontSize
    var currentDecoration = textDecoration
    var currentAlign = textAlign
    var currentLineHeight = lineHeight
    var currentOverflow = overflow
    var currentSoftWrap = softWrap
    var currentMinLines = minLines
    var currentMaxLines = maxLines
    var currentOnTextLayout = onTextLayout
    // Skip only when bit 0 is clear and, in every three-bit field, the lowest bit is set and the
    // highest clear. The mask 0x5b6db6db keeps those bits and 306783378 (0x12492492) is the
    // required pattern. Fields holding 2 or 6 pass. A field holding 4, meaning its o0, g, a or c
    // check returned true, fails. dirty1 is tested the same way with 0x2db and 146.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && currentComposer.p()) {
        currentComposer.b0()
    } else {
        currentComposer.R()
        if ((changed and 1) != 0 && !currentComposer.g0()) {
            currentComposer.b0()
            if ((default and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = p_2.a_5
            }
            if ((default and 8) != 0) {
                currentStyle = currentComposer.w(TokenText.LocalTextStyle) as TextStyleToken
                // Clearing the style field to 0 makes (0 xor 0xc00) = 3072, which is > 2048, in
                // inputsChanged. That forces an o0 comparison of the resolved style.
                dirty = dirty and 0x1c00.inv()
            }
            if (fontSizeDefault != 0) {
                currentFontSize = u_2.b.b()
            }
            if (decorationDefault != 0) {
                currentDecoration = null
            }
            if (alignDefault != 0) {
                currentAlign = null
            }
            if (lineHeightDefault != 0) {
                currentLineHeight = u_2.b.b()
            }
            if (overflowDefault != 0) {
                currentOverflow = androidx.compose.ui.text.style.t_2.b.c()
            }
            if (softWrapDefault != 0) {
                currentSoftWrap = true
            }
            if (minLinesDefault != 0) {
                currentMinLines = 1
            }
            if (maxLinesDefault != 0) {
                currentMaxLines = Int.MAX_VALUE
            }
            // A single stored reference to ignoreTextLayout, so a defaulted onTextLayout stays the
            // same object across compositions.
            if (onTextLayoutDefault != 0) {
                currentComposer.N(-714465818)
                var rememberedCallback = currentComposer.O()
                if (rememberedCallback == t_2.a.a()) {
                    rememberedCallback = ::ignoreTextLayout
                    currentComposer.D(rememberedCallback)
                }
                currentOnTextLayout = rememberedCallback as Function1<androidx.compose.ui.text.o0_2, Unit>
                currentComposer.n0()
            }
        }
        currentComposer.F()
        currentComposer.N(-714463047)
        // A term is true only when its field holds 4 shifted into place, such as 32 for color or
        // 256 for onTextLayout. Defaulted fields hold 6 shifted and never count, so defaults alone
        // never rebuild the policy.
        val inputsChanged = ((dirty1 and 0x380) == 256) or
            ((dirty and 0xe) == 4) or
            ((dirty and 0x70) == 32) or
            ((((dirty and 0x1c00) xor 0xc00) > 2048 && currentComposer.o0(currentStyle)) || (dirty and 0xc00) == 2048) or
            ((dirty and 0xe000) == 16384) or
            ((dirty and 0x70000) == 131072) or
            ((dirty and 0x380000) == 1048576) or
            ((dirty and 0x1c00000) == 8388608) or
            ((dirty and 0xe000000) == 67108864) or
            ((dirty and 0x70000000) == 536870912) or
            ((dirty1 and 0xe) == 4) or
            ((dirty1 and 0x70) == 32)
        var rememberedPolicy = currentComposer.O()
        if (inputsChanged || rememberedPolicy == t_2.a.a()) {
            val policyStyle = currentStyle
            val policyFontSize = currentFontSize
            val policyDecoration = currentDecoration
            val policyAlign = currentAlign
            val policyLineHeight = currentLineHeight
            val policyOverflow = currentOverflow
            val policySoftWrap = currentSoftWrap
            val policyMinLines = currentMinLines
            val policyMaxLines = currentMaxLines
            val policyOnTextLayout = currentOnTextLayout
            // text and color are captured directly and the rest through the resolved copies.
            // Defaults are therefore fixed into the lambda when it is built.
            rememberedPolicy = { scope: w1_2, constraints: androidx.compose.ui.unit.b_2 ->
                measureGameTitle(
                    text, color, policyStyle, policyFontSize, policyDecoration, policyAlign, policyLineHeight,
                    policyOverflow, policySoftWrap, policyMinLines, policyMaxLines, policyOnTextLayout, scope, constraints
                )
            }
            currentComposer.D(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as Function2<w1_2, androidx.compose.ui.unit.b_2, o0_2>
        currentComposer.n0()
        u1_2.a(currentModifier, measurePolicy, currentComposer, (dirty shr 6) and 0xe, 0)
    }
    currentComposer.s()?.a(
        GameTitleTextRestart(
            text, color, currentModifier, currentStyle, currentFontSize, currentDecoration, currentAlign,
            currentLineHeight, currentOverflow, currentSoftWrap, currentMinLines, currentMaxLines,
            currentOnTextLayout, changed, changed1, default
        )
    )
}

fun AchievementsButton(
    countLabel: String?,
    countDescription: String?,
    button: ButtonData,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: p_2,
    composer: t_2,
    changed: Int
) {
    var dirty = changed
    val currentComposer = composer.o(-1407587058)
    if ((changed and 0xe) == 0) {
        dirty = (if (currentComposer.o0(countLabel)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.o0(countDescription)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (currentComposer.o0(button)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (currentComposer.o0(handler)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (currentComposer.o0(modifier)) 16384 else 8192)
    }
    // Same skip rule over five fields: 0xb6db keeps bit 0 and two bits per field, and 9362
    // (0x2492) is the required pattern. Bit 0 set by restartAchievementsButton always fails it.
    if ((dirty and 0xb6db) == 9362 && currentComposer.p()) {
        currentComposer.b0()
    } else if (countLabel == null) {
        // Without a count only the plain button is shown.
        currentComposer.N(-1959590924)
        val buttonModifier = TestTagKt.testTag(
            androidx.compose.foundation.layout.i1_2.o(e2_2.h(modifier, 0f, 1, null), 0f, androidx.compose.ui.unit.g_2.k(8f), 0f, 0f, 13, null),
            "ContinuePlayingExpanded_achievements_button"
        )
        val variant = ButtonVariant.Secondary
        val label = button.label
        currentComposer.N(490985580)
        // button.label wins. The shared achievements string is used only when it is null.
        val buttonLabel = label ?: androidx.compose.ui.res.i_2.d(R.string.g2g_discovery_achievements_button, currentComposer, 0)
        currentComposer.n0()
        val size = ButtonSize.Large
        Buttons.Button(variant, buttonLabel, { openAchievements(handler) }, buttonModifier, null, size, false, currentComposer, 196614, 80)
        currentComposer.n0()
    } else {
        // With a count, a blank button is drawn and a row with the label and the count is laid over it.
        currentComposer.N(-1959021113)
        currentComposer.N(733328855)
        val modifierCompanion = p_2.a_5
        val alignment = androidx.compose.ui.c_2.a
        val boxPolicy = BoxLayoutOutline.measurePolicy(alignment, false, currentComposer, 0, -1323940314)
        val boxKeyHash = androidx.compose.runtime.p_2.j(currentComposer, 0)
        val boxLocals = currentComposer.A()
        val nodeCompanion = g_2.E1
        val boxFactory = nodeCompanion.a()
        val boxMaterializer = androidx.compose.ui.layout.a0_2.g(modifierCompanion)
        if (currentComposer.r() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        currentComposer.U()
        if (currentComposer.l()) {
            currentComposer.X(boxFactory)
        } else {
            currentComposer.B()
        }
        val boxUpdater = w4_2.b(currentComposer)
        val boxKeySetter = LayoutNodeOutline.setPolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
        if (boxUpdater.l() || boxUpdater.O() != boxKeyHash) {
            CompositeKeyHashOutline.apply(boxKeyHash, boxUpdater, boxKeyHash, boxKeySetter)
        }
        SkippableUpdateOutline.invokeAndStartGroup(0, boxMaterializer, h3_2.a(h3_2.b(currentComposer)), currentComposer, 2058660585)
        val boxScope = n_2.a
        val fullWidth = e2_2.h(modifier, 0f, 1, null)
        val topPadding = 8f
        val paddedModifier = androidx.compose.foundation.layout.i1_2.o(fullWidth, 0f, androidx.compose.ui.unit.g_2.k(topPadding), 0f, 0f, 13, null)
        currentComposer.N(-110553962)
        // True only when the check on countDescription returned true (32). Bits supplied by the
        // caller never rebuild the semantics block.
        val descriptionChanged = (dirty and 0x70) == 32
        var rememberedSemantics = currentComposer.O()
        if (descriptionChanged || rememberedSemantics == t_2.a.a()) {
            rememberedSemantics = { semantics: y_2 -> applyAchievementsContentDescription(countDescription, semantics) }
            currentComposer.D(rememberedSemantics)
        }
        val semanticsBlock = rememberedSemantics as Function1<y_2, Unit>
        currentComposer.n0()
        val buttonModifier = TestTagKt.testTag(
            boxScope.c(o_2.f(paddedModifier, false, semanticsBlock, 1, null), alignment.o()),
            "ContinuePlayingExpanded_achievements_button"
        )
        val variant = ButtonVariant.Secondary
        val size = ButtonSize.Large
        // The count branch gives the button a single-space label and draws the real label and
        // count in the row laid over it.
        Buttons.Button(variant, " ", { openAchievementsFromCount(handler) }, buttonModifier, null, size, false, currentComposer, 196662, 80)
        val rowModifier = boxScope.e(
            androidx.compose.foundation.layout.i1_2.m(
                androidx.compose.foundation.layout.i1_2.o(modifierCompanion, 0f, androidx.compose.ui.unit.g_2.k(topPadding), 0f, 0f, 13, null),
                androidx.compose.ui.unit.g_2.k(12f), 0f, 2, null
            )
        )
        val rowArrangement = androidx.compose.foundation.layout.h_2.a.l()
        val verticalAlignment = alignment.q()
        currentComposer.N(693286680)
        val rowPolicy = y1_2.d(rowArrangement, verticalAlignment, currentComposer, 54)
        currentComposer.N(-1323940314)
        val rowKeyHash = androidx.compose.runtime.p_2.j(currentComposer, 0)
        val rowLocals = currentComposer.A()
        val rowFactory = nodeCompanion.a()
        val rowMaterializer = androidx.compose.ui.layout.a0_2.g(rowModifier)
        if (currentComposer.r() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        currentComposer.U()
        if (currentComposer.l()) {
            currentComposer.X(rowFactory)
        } else {
            currentComposer.B()
        }
        val rowUpdater = w4_2.b(currentComposer)
        val rowKeySetter = LayoutNodeOutline.setPolicyAndLocals(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals)
        if (rowUpdater.l() || rowUpdater.O() != rowKeyHash) {
            CompositeKeyHashOutline.apply(rowKeyHash, rowUpdater, rowKeyHash, rowKeySetter)
        }
        SkippableUpdateOutline.invokeAndStartGroup(0, rowMaterializer, h3_2.a(h3_2.b(currentComposer)), currentComposer, 2058660585)
        val textAlignCompanion = androidx.compose.ui.text.style.j_2.b
        val labelAlign = textAlignCompanion.f()
        val labelModifier = TestTagKt.testTag(modifierCompanion, "ContinuePlayingExpanded_achievements_button_label")
        val labelStyle = TextStyleToken.Label
        val buttonLabel = button.label
        currentComposer.N(14337362)
        val label = buttonLabel ?: androidx.compose.ui.res.i_2.d(R.string.g2g_discovery_achievements_button, currentComposer, 0)
        currentComposer.n0()
        val textColor = Token.Color.Foreground.Primary
        TokenText.Text(
            label, ColorTokens.resolve(textColor, currentComposer), labelModifier, labelStyle, 0L, null,
            androidx.compose.ui.text.style.j_2.g(labelAlign), 0L, 0, false, 0, 0, null, currentComposer, 3072, 0, 8112
        )
        val countAlign = textAlignCompanion.b()
        val countModifier = TestTagKt.testTag(modifierCompanion, "ContinuePlayingExpanded_achievements_button_count")
        // The count colour comes from ColorTokens.forTheme with the theme in
        // ThemeLocals.LocalTheme. The label above uses ColorTokens.resolve; both use
        // Foreground.Primary.
        TokenText.Text(
            countLabel, ColorTokens.forTheme(currentComposer.w(ThemeLocals.LocalTheme) as Theme, textColor), countModifier, labelStyle,
            0L, null, androidx.compose.ui.text.style.j_2.g(countAlign), 0L, 0, false, 0, 0, null, currentComposer,
            (dirty and 0xe) or 0xc00, 0, 8112
        )
        currentComposer.n0()
        currentComposer.E()
        currentComposer.n0()
        currentComposer.n0()
        currentComposer.n0()
        currentComposer.E()
        currentComposer.n0()
        currentComposer.n0()
        currentComposer.n0()
    }
    currentComposer.s()?.a { restartComposer: t_2, restartFlags: Int ->
        restartAchievementsButton(countLabel, countDescription, button, handler, modifier, changed, restartComposer, restartFlags)
    }
}

/**
 * Same rule as formatCountA11yLabel but with the visible pattern. Its result becomes countLabel,
 * the text shown beside the button label.
 */
fun formatUnlockOverTotal(achievementDelegate: l4_2<AchievementCount?>, context: Context): String? {
    val count = achievementDelegate.value
    return if (count != null) {
        MessageFormat.format(
            context.getString(R.string.achievement_count_unlock_over_total),
            mapOf("unlocked" to count.unlocked, "total" to count.total)
        )
    } else {
        null
    }
}

fun openAchievementsFromCount(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements)
}

fun startGame(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}

fun resumeGame(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}
