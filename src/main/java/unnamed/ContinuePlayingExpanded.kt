/*
 * Builds an expanded "continue playing" panel: a full-width box holding a centered column with a
 * row of the game icon and title, then one action button for each entry in buttons, picked by the
 * entry's action type name. The achievement count comes in as LiveData. Totals of zero or less
 * become null, and derived state turns the rest into a visible count label and an accessibility
 * description, which AchievementsButton reads. ContinuePlayingExpanded, GameTitleText and
 * AchievementsButton drive the Composer directly: each opens a restart group, opens and closes
 * nested groups and nodes in strict pairs, and registers a lambda that calls it again with the
 * same arguments. GameTitleText and AchievementsButton also pack per-parameter change bits into
 * dirty masks to decide whether to skip. The title is measured twice inside a SubcomposeLayout so
 * it is laid out at exactly its natural width, and presses and first appearances are sent as
 * events to the DiscoveryMenuFragmentEventHandler.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package unnamed

import android.content.Context
import android.icu.text.MessageFormat
import android.widget.ImageView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import app.catalog.model.ButtonData
import app.design.text.HawkinsText
import app.iconbutton.ButtonSize
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonNoIcons
import app.theme.ColorTokenResolver
import app.theme.LocalTheme
import app.theme.TypographyStyle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.GameIcons
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import compose.helpers.ComposeInternals
import compose.helpers.LayoutHelper
import compose.helpers.composableAs
import compose.helpers.composeValue
import compose.helpers.invokeComposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** TextUnit.Unspecified and TextOverflow.Ellipsis in their compiled forms, the forms that TextComposable holds. */
private const val UNSPECIFIED_TEXT_UNIT = 0x7FC00000L
/**
 * GameTitleText substitutes this value for overflow when default bit 0x100 is set. Traced through
 * textUnitOf, UNSPECIFIED_TEXT_UNIT has a zero high word: 0x7FC00000L and 0xFF00000000L is 0, so
 * it falls to the else branch and gives TextUnit.Unspecified.
 */
private const val TEXT_OVERFLOW_ELLIPSIS = 2

/** A compiled TextUnit (unit type in the high word, the value's float bits in the low word) as a TextUnit. */
private fun textUnitOf(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    // Only bits 32 to 39 choose the unit, and bits above 39 are ignored. The low 32 bits are read
    // back as the float. Example: 0x141600000 masks to 0x100000000, and its low word 0x41600000
    // holds the bits of 14.0f, giving 14.sp.
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** A compiled TextOverflow (1 Clip, 2 Ellipsis, 3 Visible) as a TextOverflow. */
private fun textOverflowOf(value: Int): TextOverflow = when (value) {
    // Any value other than 2 or 3, including 0 and 1, gives Clip. The 0 that
    // ContinuePlayingExpanded passes for overflow never arrives here, because its default bit
    // 0x100 makes GameTitleText replace it with 2.
    TEXT_OVERFLOW_ELLIPSIS -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** The title's text, composed by both of measureGameTitle's passes. */
fun GameTitleTextContent(
    text: String, color: Long, style: TypographyStyle?, fontSize: Long, textDecoration: TextDecoration?,
    textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, minLines: Int, maxLines: Int
): @Composable () -> Unit = {
    HawkinsText(
        AnnotatedString(text), Color(color.toULong()), Modifier, style ?: TypographyStyle.BodyStandard, textAlign, maxLines,
        textOverflowOf(overflow), textUnitOf(fontSize), textDecoration, textUnitOf(lineHeight), softWrap, minLines
    )
}

/** The first pass: [content] measured on its own, its width kept in [measuredWidth]. */
fun GameTitleMeasureContent(content: Any, measuredWidth: Ref.ObjectRef<Int>): @Composable () -> Unit = {
    Layout(composableAs<@Composable () -> Unit>(content)) { measurables, constraints ->
        val placeable = measurables[0].measure(constraints)
        // Only the first child is measured, with the incoming constraints unchanged. Its width is
        // written into the shared ref as a side effect of measuring, not of composing, and
        // measureGameTitle reads it straight after this pass.
        measuredWidth.element = placeable.width
        // Reports the child's own size. measureGameTitle never places the placeable this pass
        // returns, so its placement here is never shown.
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

/** The second pass: [content] as it is shown; the text already laid itself out, so [onTextLayout] gets no result. */
fun GameTitleLayoutContent(content: Any, onTextLayout: Function1<TextLayoutResult, Unit>?): @Composable () -> Unit = {
    composableAs<@Composable () -> Unit>(content)()
}

/** The play button's effect: reports the continue-to-play impression once the button shows. */
fun StartGameEffect(callbacks: DiscoveryMenuFragmentEventHandler): suspend CoroutineScope.() -> Unit = {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
}

/** The resume button's effect, the same impression. */
fun ResumeGameEffect(callbacks: DiscoveryMenuFragmentEventHandler): suspend CoroutineScope.() -> Unit = {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
}

/**
 * AndroidView uses this as its factory. It builds the ImageView for the given context and shows
 * iconResId straight away.
 */
fun createGameIconView(iconResId: Int, context: Context): ImageView {
    val view = ImageView(context)
    view.setImageResource(iconResId)
    return view
}

/**
 * Measure policy body behind GameTitleText's SubcomposeLayout. It subcomposes the same text lambda
 * under two slot ids: "measureView" learns the natural width, and "content" is measured with
 * minWidth and maxWidth both pinned to that width and is the only one placed. Example: with an
 * incoming maxWidth of 300 px and a title needing 180 px, the first pass stores 180, the second
 * measures at exactly 180, and the layout is 180 wide by the second pass's height.
 */
fun measureGameTitle(
    text: String,
    color: Long,
    style: TypographyStyle?,
    fontSize: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: Function1<TextLayoutResult, Unit>?,
    scope: SubcomposeMeasureScope,
    constraints: Constraints
): MeasureResult {
    // Both passes receive this one lambda instance, so the two subcompositions render identical
    // text with identical styling.
    val content = composableLambdaInstance(
        870990178, true,
        GameTitleTextContent(text, color, style, fontSize, textDecoration, textAlign, lineHeight, overflow, softWrap, minLines, maxLines)
    )
    // The text is first measured on its own to learn its width, then laid out at exactly that width.
    val measuredWidth = Ref.ObjectRef<Int>()
    (scope.subcompose(
        "measureView",
        composableAs<@Composable () -> Unit>(composableLambdaInstance(895077088, true, GameTitleMeasureContent(content, measuredWidth)))
    )[0]).measure(constraints)
    // The !! depends on the measure call just above having run GameTitleMeasureContent's layout
    // block, which is the only place that fills the ref.
    val width = (measuredWidth.element!! as Number).toInt()
    // The height limits stay as given and only the width is fixed. The first pass measured within
    // the same constraints, so its width already lies between minWidth and maxWidth, and the copy
    // stays valid.
    val placeable = (scope.subcompose(
        "content",
        composableAs<@Composable () -> Unit>(composableLambdaInstance(-27460858, true, GameTitleLayoutContent(content, onTextLayout)))
    )[0]).measure(constraints.copy(minWidth = width, maxWidth = width))
    // The layout takes the pinned width and the second pass's height. placeGameTitle puts the
    // placeable at (0, 0), and no offset is needed because both are equally wide.
    return scope.layout(width, placeable.height) { placeGameTitle(placeable, this) }
}

/**
 * Mapper applied to the achievement LiveData. A total of zero or below becomes null, which makes
 * both formatted strings null and sends AchievementsButton to its plain button. Example: total 0
 * gives null, while unlocked 4 of total 12 passes through unchanged.
 */
fun nonEmptyAchievementCount(it: AchievementCount): AchievementCount? {
    return if (it.total <= 0) null else it
}

/**
 * Fills the accessibility pattern's named arguments unlocked and total from the current count, and
 * returns null whenever the state holds null. It runs inside derivedStateOf, so reading
 * achievementDelegate.value is what links the derived state to countState.
 */
fun formatCountA11yLabel(achievementDelegate: State<AchievementCount?>, context: Context): String? {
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

/**
 * AndroidView uses this as its update callback. It sets the resource each time it runs, so the
 * ImageView keeps showing iconResId.
 */
fun updateGameIconView(iconResId: Int, view: ImageView) {
    view.setImageResource(iconResId)
}

/**
 * Places the second-pass title at the origin of a layout exactly as wide as the placeable.
 */
fun placeGameTitle(placeable: Placeable, placementScope: Placeable.PlacementScope) {
    with(placementScope) { placeable.place(0, 0) }
}

// Default text layout callback; ignores the result.
fun ignoreTextLayout(result: TextLayoutResult) {
}

/**
 * Press handler of the plain achievements button. It sends the same OpenAchievements event as
 * openAchievementsFromCount.
 */
fun openAchievements(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements)
}

/**
 * Replays ContinuePlayingExpanded with the arguments captured at the end of its last pass. The
 * modifier is the already resolved one, but default is forwarded unchanged, so a defaulted
 * modifier is replaced with Modifier again.
 */
fun restartContinuePlayingExpanded(
    gameName: String,
    buttonLabelRes: Int,
    contentAuthorized: Boolean,
    buttons: List<ButtonData>,
    achievementCount: LiveData<AchievementCount?>,
    callbacks: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
    changed: Int,
    default: Int,
    composer: Composer,
    restartFlags: Int
) {
    ContinuePlayingExpanded(gameName, buttonLabelRes, contentAuthorized, buttons, achievementCount, callbacks, modifier, composer, ComposeInternals.updateChangedFlags(changed or 1), default)
}

/**
 * Replays GameTitleText with values that were already resolved, ORing 1 into changed before it
 * passes through updateChangedFlags. In GameTitleText, bit 0 lets the defaults block take its skip
 * path while defaults are valid, and it fails the skip test, which expects bit 0 clear.
 */
@JvmName("gameTitleTextUpdate")
fun restartGameTitleText(
    text: String,
    color: Long,
    modifier: Modifier,
    style: TypographyStyle?,
    fontSize: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: Function1<TextLayoutResult, Unit>?,
    changed: Int,
    changed1: Int,
    default: Int,
    composer: Composer,
    restartFlags: Int
) {
    GameTitleText(text, color, modifier, style, fontSize, textDecoration, textAlign, lineHeight, overflow, softWrap, minLines, maxLines, onTextLayout, composer, ComposeInternals.updateChangedFlags(changed or 1), ComposeInternals.updateChangedFlags(changed1), default)
}

/**
 * Gives the count-overlaid button, whose visible label is a single space, the formatted count as
 * its content description.
 */
fun applyAchievementsContentDescription(description: String?, semantics: SemanticsPropertyReceiver) {
    // contentDescription never receives null; a missing description is passed as an empty string.
    semantics.contentDescription = description ?: ""
}

/**
 * Replays AchievementsButton with changed ORed with 1. Its skip test expects bit 0 clear (9362 has
 * it clear), so this replay always runs the full body.
 */
fun restartAchievementsButton(
    countLabel: String?,
    countDescription: String?,
    button: ButtonData,
    callbacks: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
    changed: Int,
    composer: Composer,
    restartFlags: Int
) {
    AchievementsButton(countLabel, countDescription, button, callbacks, modifier, composer, ComposeInternals.updateChangedFlags(changed or 1))
}

/**
 * Panel composable. Bit 0x40 of default marks modifier as omitted. It has no dirty check, so every
 * recomposition runs the whole body; only its children can skip.
 */
fun ContinuePlayingExpanded(
    gameName: String,
    buttonLabelRes: Int,
    contentAuthorized: Boolean,
    buttons: List<ButtonData>,
    achievementCount: LiveData<AchievementCount?>,
    callbacks: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int
) {
    // Opens the restart group that endRestartGroup closes at the end. Everything emitted in
    // between is what the registered restart lambda replays.
    val currentComposer = composer.startRestartGroup(-1565438530)
    // Bit 0x40 of default stands for the seventh parameter, modifier. When it is set, the passed
    // modifier is ignored: for example, default 64 with any modifier still yields a bare Modifier.
    val rootModifier: Modifier = if ((default and 0x40) != 0) Modifier else modifier
    val context: Context = currentComposer.consume(LocalContext)
    currentComposer.startReplaceableGroup(-1079938996)
    var rememberedIcon = currentComposer.rememberedValue()
    // The icon resource is remembered with no key, so GameIcons.iconResId runs only on the first
    // composition at this position. A later change of context does not resolve it again.
    if (rememberedIcon == Composer.Empty) {
        rememberedIcon = GameIcons.iconResId(context)
        currentComposer.updateRememberedValue(rememberedIcon)
    }
    val iconResId = (rememberedIcon as Number).toInt()
    currentComposer.endReplaceableGroup()
    // distinctUntilChanged drops an emission equal to the previous one, so posting an identical
    // AchievementCount twice does not run the mapping again.
    val distinctCount = achievementCount.distinctUntilChanged()
    currentComposer.startReplaceableGroup(-1079933726)
    var rememberedMapper = currentComposer.rememberedValue()
    // The mapper reference is remembered so that map receives the same function instance on every
    // pass.
    if (rememberedMapper == Composer.Empty) {
        rememberedMapper = ::nonEmptyAchievementCount
        currentComposer.updateRememberedValue(rememberedMapper)
    }
    val mapper = rememberedMapper as Function1<AchievementCount?, AchievementCount?>
    currentComposer.endReplaceableGroup()
    val countState: State<AchievementCount?> = composeValue(currentComposer) { distinctCount.map(mapper).observeAsState() }
    val currentCount = countState.value
    currentComposer.startReplaceableGroup(-1079929688)
    val countChanged = currentComposer.changed(currentCount)
    var rememberedLabel = currentComposer.rememberedValue()
    // Rebuilt when o0(currentCount) returns true or the slot still equals Composer.Empty. The block
    // reads countState itself, not currentCount.
    if (countChanged || rememberedLabel == Composer.Empty) {
        // Example: a count of unlocked 3 out of total 10 makes formatUnlockOverTotal fill the
        // resource pattern with 3 and 10, while a null count gives a null label.
        rememberedLabel = derivedStateOf { formatUnlockOverTotal(countState, context) }
        currentComposer.updateRememberedValue(rememberedLabel)
    }
    val countLabelState = rememberedLabel as State<String?>
    currentComposer.endReplaceableGroup()
    // Within one pass this is the same state value as currentCount. The description group compares
    // it against its own slot.
    val currentCountForDescription = countState.value
    currentComposer.startReplaceableGroup(-1079916084)
    val descriptionChanged = currentComposer.changed(currentCountForDescription)
    var rememberedDescription = currentComposer.rememberedValue()
    if (descriptionChanged || rememberedDescription == Composer.Empty) {
        // Follows the same rebuild rule as the label. Both derived states read countState, so they
        // are null together and non-null together.
        rememberedDescription = derivedStateOf { formatCountA11yLabel(countState, context) }
        currentComposer.updateRememberedValue(rememberedDescription)
    }
    val countDescriptionState = rememberedDescription as State<String?>
    currentComposer.endReplaceableGroup()

    // Outer box
    val boxModifier = rootModifier.fillMaxWidth().wrapContentHeight()
    // Emits the outer box node in these steps: remember the measure policy, create the node when
    // inserting or reuse it otherwise, set its policy, locals and composite key, and run the
    // modifier materializer before the children. The groups and node opened here stay open until
    // the closing calls after the button loop.
    currentComposer.startReplaceableGroup(733328855)
    val alignment = Alignment
    val boxPolicy = MeasurePolicyHelper.rememberMeasurePolicy(alignment, false, currentComposer, 0, -1323940314)
    val boxKeyHash = currentComposer.compoundKeyHash
    val boxLocals = currentComposer.currentCompositionLocalMap
    val nodeCompanion = ComposeInternals.uiNodes()
    val boxFactory = ComposeInternals.nodeConstructor()
    val boxMaterializer = ComposeInternals.modifierMaterializerOf(boxModifier)
    if (currentComposer.applier !is Applier<*>) {
        ComposeInternals.invalidApplier()
    }
    currentComposer.startReusableNode()
    // inserting is true on the first composition at this position, so the node is created then.
    // Later passes reuse the existing node through useNode.
    if (currentComposer.inserting) {
        currentComposer.createNode(boxFactory)
    } else {
        currentComposer.useNode()
    }
    val boxUpdater = currentComposer
    val boxKeySetter = NodeContentHelper.setNodeContent(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
    // The composite key hash is written only when inserting or when the stored hash differs, so an
    // unchanged hash skips the write.
    if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
        GroupHelper.composeGroup(boxKeyHash, boxUpdater, boxKeyHash, boxKeySetter)
    }
    ContentInvoker.invokeAndEnd(0, boxMaterializer, SkippableUpdater<Any>(currentComposer), currentComposer, 2058660585)

    // Column holding the game row and the action buttons
    val modifierCompanion = Modifier
    // padding(28 dp, 44 dp) puts 28 dp on the left and right and 44 dp on the top and bottom of
    // the column.
    val verticalPadding = Dp(44f)
    val columnModifier = withTestTag(
        modifierCompanion.padding(Dp(28f), verticalPadding).wrapContentHeight(),
        "ContinuePlayingExpanded"
    )
    val arrangement = Arrangement
    val columnArrangement = arrangement.Center
    currentComposer.startReplaceableGroup(-483455358)
    val columnPolicy = LayoutHelper.rememberBoxPolicy(alignment, columnArrangement, currentComposer, 6, -1323940314)
    val columnKeyHash = currentComposer.compoundKeyHash
    val columnLocals = currentComposer.currentCompositionLocalMap
    val columnFactory = ComposeInternals.nodeConstructor()
    val columnMaterializer = ComposeInternals.modifierMaterializerOf(columnModifier)
    if (currentComposer.applier !is Applier<*>) {
        ComposeInternals.invalidApplier()
    }
    currentComposer.startReusableNode()
    if (currentComposer.inserting) {
        currentComposer.createNode(columnFactory)
    } else {
        currentComposer.useNode()
    }
    val columnUpdater = currentComposer
    val columnKeySetter = NodeContentHelper.setNodeContent(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
    if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
        GroupHelper.composeGroup(columnKeyHash, columnUpdater, columnKeyHash, columnKeySetter)
    }
    ContentInvoker.invokeAndEnd(0, columnMaterializer, SkippableUpdater<Any>(currentComposer), currentComposer, 2058660585)
    // columnScope supplies align for the column's children. The resume and play buttons use it to
    // center themselves.
    val columnScope = ComposeInternals.columnScope()

    // Row with the game icon and the game name
    val rowModifier = with(columnScope) { modifierCompanion.fillMaxWidth().align(alignment.CenterHorizontally) }
    val rowArrangement = arrangement.Center
    // The row's groups and node are closed right after the title and before the button loop
    // starts. That makes the buttons siblings of the row inside the column.
    currentComposer.startReplaceableGroup(693286680)
    val rowPolicy = LayoutHelper.rowPolicy(rowArrangement, alignment.Top, currentComposer, 6)
    currentComposer.startReplaceableGroup(-1323940314)
    val rowKeyHash = currentComposer.compoundKeyHash
    val rowLocals = currentComposer.currentCompositionLocalMap
    val rowFactory = ComposeInternals.nodeConstructor()
    val rowMaterializer = ComposeInternals.modifierMaterializerOf(rowModifier)
    if (currentComposer.applier !is Applier<*>) {
        ComposeInternals.invalidApplier()
    }
    currentComposer.startReusableNode()
    if (currentComposer.inserting) {
        currentComposer.createNode(rowFactory)
    } else {
        currentComposer.useNode()
    }
    val rowUpdater = currentComposer
    val rowKeySetter = NodeContentHelper.setNodeContent(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals)
    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
        GroupHelper.composeGroup(rowKeyHash, rowUpdater, rowKeyHash, rowKeySetter)
    }
    ContentInvoker.invokeAndEnd(0, rowMaterializer, SkippableUpdater<Any>(currentComposer), currentComposer, 2058660585)
    val rowScope = ComposeInternals.rowScope()
    // The icon and the name share this 8 dp horizontal padding, so 16 dp separates them.
    val horizontalPadding = 8f
    val iconModifier = withTestTag(
        with(rowScope) {
            // Padding comes before width, so the 60 dp is the inner size. The icon takes 60 by 60
            // dp (aspectRatio 1) plus 8 dp on each side, which is 76 dp of row width.
            modifierCompanion.padding(horizontal = Dp(horizontalPadding)).width(Dp(60f)).aspectRatio(1f).align(alignment.CenterVertically)
        },
        "ContinuePlayingExpanded_game_icon"
    )
    currentComposer.startReplaceableGroup(-607043021)
    var rememberedFactory = currentComposer.rememberedValue()
    // The factory and update lambdas are remembered with no key and capture iconResId. They stay
    // consistent because iconResId is itself remembered once above.
    if (rememberedFactory == Composer.Empty) {
        rememberedFactory = { viewContext: Context -> createGameIconView(iconResId, viewContext) }
        currentComposer.updateRememberedValue(rememberedFactory)
    }
    val iconFactory = rememberedFactory as Function1<Context, ImageView>
    currentComposer.endReplaceableGroup()
    currentComposer.startReplaceableGroup(-607038334)
    var rememberedUpdate = currentComposer.rememberedValue()
    if (rememberedUpdate == Composer.Empty) {
        rememberedUpdate = { view: ImageView -> updateGameIconView(iconResId, view) }
        currentComposer.updateRememberedValue(rememberedUpdate)
    }
    val iconUpdate = rememberedUpdate as Function1<ImageView, Unit>
    currentComposer.endReplaceableGroup()
    // Hosts the ImageView built by iconFactory, with iconUpdate applying the same resource again.
    invokeComposable(currentComposer) { AndroidView(iconFactory, iconModifier, iconUpdate) }
    val nameModifier = withTestTag(
        with(rowScope) { modifierCompanion.wrapContentWidth().padding(horizontal = Dp(horizontalPadding)).align(alignment.CenterVertically) },
        "ContinuePlayingExpanded_game_name"
    )
    val titleStyle = TypographyStyle.Title
    // Default mask 6128 sets bits 0x10 through 0x400 and 0x1000. So fontSize and lineHeight become
    // Unspecified, decoration and align null, overflow Ellipsis, softWrap true, minLines 1 and
    // onTextLayout ignoreTextLayout, replacing the literals given. maxLines keeps 2 and style
    // keeps Title. changed1 48 and the 0xc00 in changed set the maxLines and style fields to
    // 0b011, so neither is ever compared. The text field copies this composable's own gameName
    // bits.
    GameTitleText(
        gameName, ColorTokenResolver.resolve(Token.Color.Foreground, currentComposer), nameModifier, titleStyle,
        0L, null, null, 0L, 0, false, 0, 2, null, currentComposer, (changed and 0xe) or 0xc00, 48, 6128
    )
    // Closes, innermost first, what the row opened. These end calls must stay paired with the
    // row's starts.
    currentComposer.endReplaceableGroup()
    currentComposer.endNode()
    currentComposer.endReplaceableGroup()
    currentComposer.endReplaceableGroup()

    // Action buttons, chosen by the type of each button's action
    currentComposer.startReplaceableGroup(1866045077)
    // Buttons are matched by position, not by key. Each iteration opens one replaceable group
    // whose key depends on the action type, so a slot whose type changes is replaced rather than
    // reused.
    for (button in buttons) {
        // __typename is compared as a plain string. Any type name not listed takes the else
        // branch.
        when (button.onPress.anyAction.__typename) {
            "PinotNavigateToAchievementsAction" -> {
                currentComposer.startReplaceableGroup(-1635844593)
                // When contentAuthorized is false, the group is still opened and closed, empty, so
                // the slot structure stays the same.
                if (contentAuthorized) {
                    // The mask passed on shifts this composable's callbacks field (bits 16 to 18)
                    // right by 6, onto bits 10 to 12, AchievementsButton's handler field. The
                    // 0x6000 sets the modifier field to 0b011, so the new Modifier.fillMaxWidth()
                    // built on each pass is never compared.
                    AchievementsButton(
                        countLabelState.value, countDescriptionState.value, button, callbacks,
                        Modifier.fillMaxWidth(), currentComposer, ((changed shr 6) and 0x1c00) or 0x6000
                    )
                }
                currentComposer.endReplaceableGroup()
            }
            "PinotResumeGameAction" -> {
                currentComposer.startReplaceableGroup(-1636702828)
                // LaunchedEffect keyed on Unit sends OpenContinueToPlayImpression once while this
                // group stays in the composition. It runs again only if the group leaves and
                // re-enters, for example when the action type at this position changes.
                invokeComposable(currentComposer) { LaunchedEffect(Unit, ResumeGameEffect(callbacks)) }
                val resumeModifier = withTestTag(
                    with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }.fillMaxWidth().padding(top = Dp(12f)),
                    "ContinuePlayingExpanded_resume_game_button"
                )
                val variant = ButtonType.Primary
                var label = button.displayString
                // A conditional composable call needs its own group. This one keeps the slot
                // layout the same whether or not stringResource is called.
                currentComposer.startReplaceableGroup(-606969251)
                if (label == null) {
                    // The resource is used only when the button has no label.
                    label = composeValue(currentComposer) { stringResource(buttonLabelRes) }
                }
                currentComposer.endReplaceableGroup()
                val size = ButtonSize.Large
                // A press sends OpenContinueToPlay(true), the same event the play button sends.
                invokeComposable(currentComposer) { TypedButtonNoIcons(variant, label, { resumeGame(callbacks) }, resumeModifier, size = size) }
                currentComposer.endReplaceableGroup()
            }
            "PinotStartGameAction" -> {
                currentComposer.startReplaceableGroup(-1637558986)
                // Same one-time impression as the resume branch, under its own group key.
                invokeComposable(currentComposer) { LaunchedEffect(Unit, StartGameEffect(callbacks)) }
                val playModifier = withTestTag(
                    with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }.fillMaxWidth().padding(top = Dp(12f)),
                    "ContinuePlayingExpanded_play_game_button"
                )
                val variant = ButtonType.Primary
                var label = button.displayString
                currentComposer.startReplaceableGroup(-606996931)
                // As in the resume branch, buttonLabelRes is resolved only when displayString is
                // null.
                if (label == null) {
                    label = composeValue(currentComposer) { stringResource(buttonLabelRes) }
                }
                currentComposer.endReplaceableGroup()
                val size = ButtonSize.Large
                // A press sends OpenContinueToPlay(true) through startGame.
                invokeComposable(currentComposer) { TypedButtonNoIcons(variant, label, { startGame(callbacks) }, playModifier, size = size) }
                currentComposer.endReplaceableGroup()
            }
            else -> {
                // Unknown action types still open and close an empty group, so every button
                // occupies exactly one group.
                currentComposer.startReplaceableGroup(-1635405819)
                currentComposer.endReplaceableGroup()
            }
        }
    }
    // The resolved modifier is captured for the restart lambda. default goes along too, so a
    // defaulted modifier is resolved to Modifier again.
    val restartModifier = rootModifier
    // These calls close, innermost first, the loop group, then the column's content, node and
    // groups, then the box's. Their number must match the starts above, or the composer's group
    // structure is left unbalanced.
    currentComposer.endReplaceableGroup()
    currentComposer.endReplaceableGroup()
    currentComposer.endNode()
    currentComposer.endReplaceableGroup()
    currentComposer.endReplaceableGroup()
    currentComposer.endReplaceableGroup()
    currentComposer.endNode()
    currentComposer.endReplaceableGroup()
    currentComposer.endReplaceableGroup()
    // When endRestartGroup returns a scope, the lambda replays this call through
    // restartContinuePlayingExpanded.
    currentComposer.endRestartGroup()?.updateScope { restartComposer: Composer, restartFlags: Int ->
        restartContinuePlayingExpanded(
            gameName, buttonLabelRes, contentAuthorized, buttons, achievementCount, callbacks,
            restartModifier, changed, default, restartComposer, restartFlags
        )
    }
}

/**
 * Title text composable. It turns changed, changed1 and default into two dirty masks with one
 * 3-bit field per parameter: dirty holds text through softWrap, and dirty1 holds minLines,
 * maxLines and onTextLayout. In each field, 2 means unchanged, 4 changed and 6 a defaulted
 * argument. It skips when nothing changed, resolves defaulted parameters, and remembers a
 * SubcomposeLayout measure policy that calls measureGameTitle.
 */
fun GameTitleText(
    text: String,
    color: Long,
    modifier: Modifier,
    style: TypographyStyle?,
    fontSize: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: Function1<TextLayoutResult, Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int
) {
    val currentComposer = composer.startRestartGroup(1542919251)
    // Text field (bits 1 to 3): 6 when defaulted, otherwise 4 or 2 from the slot comparison. It is
    // left alone when the caller already filled the field.
    var dirty = if ((default and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (currentComposer.changed(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.changed(color)) 32 else 16)
    }
    // Each later parameter follows the same rule in its own field, three bits higher each time.
    // For example, modifier uses 0x180, 256 and 128, and softWrap ends at bits 28 to 30.
    val modifierDefault = default and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (currentComposer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        // Style never gets the 6 value. A defaulted style is HawkinsText's default (BodyStandard),
        // so it is marked 1024 like an argument whose check returned false.
        dirty = dirty or (if ((default and 8) == 0 && currentComposer.changed(style)) 2048 else 1024)
    }
    val fontSizeDefault = default and 0x10
    if (fontSizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (currentComposer.changed(fontSize)) 16384 else 8192)
    }
    val decorationDefault = default and 0x20
    if (decorationDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (currentComposer.changed(textDecoration)) 131072 else 65536)
    }
    val alignDefault = default and 0x40
    if (alignDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (currentComposer.changed(textAlign)) 1048576 else 524288)
    }
    val lineHeightDefault = default and 0x80
    if (lineHeightDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (currentComposer.changed(lineHeight)) 8388608 else 4194304)
    }
    val overflowDefault = default and 0x100
    if (overflowDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (currentComposer.changed(overflow)) 67108864 else 33554432)
    }
    val softWrapDefault = default and 0x200
    if (softWrapDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (currentComposer.changed(softWrap)) 536870912 else 268435456)
    }
    val minLinesDefault = default and 0x400
    // minLines starts the second mask at bits 1 to 3, since ten fields already fill bits 1 to 30
    // of dirty.
    var dirty1 = if (minLinesDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or (if (currentComposer.changed(minLines)) 4 else 2)
    } else {
        changed1
    }
    val maxLinesDefault = default and 0x800
    if (maxLinesDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (currentComposer.changed(maxLines)) 32 else 16)
    }
    val onTextLayoutDefault = default and 0x1000
    if (onTextLayoutDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        // changedInstance compares by identity, so a new lambda instance counts as changed even if
        // it does the same thing.
        dirty1 = dirty1 or (if (currentComposer.changedInstance(onTextLayout)) 256 else 128)
    }
    // These working copies are replaced below by defaults when their default bits are set. After
    // that resolution the restart lambda captures them.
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
    // The mask keeps the 2-bit and 8-bit of each field and drops the 4-bit, plus bit 0. A field
    // holding 2 or 6 therefore matches, while 4 or a set 8-bit fails. Example: with all arguments
    // equal to last time and fontSize defaulted, the fields read 2 and 6, so the body is skipped
    // when the composer allows it.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && currentComposer.skipping) {
        currentComposer.skipToGroupEnd()
    } else {
        currentComposer.startDefaults()
        // On a restart, with bit 0 of changed set and defaults still valid, the stored defaults
        // group is skipped and the values already resolved before are kept. The style field is
        // still cleared so that the policy check below compares style itself.
        if ((changed and 1) != 0 && !currentComposer.defaultsInvalid) {
            currentComposer.skipToGroupEnd()
            if ((default and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            // Clearing the style field to 0 after substituting BodyStandard makes inputsChanged
            // compare the resolved style against the slot, instead of relying on the 1024 set
            // earlier.
            if ((default and 8) != 0) {
                currentStyle = TypographyStyle.BodyStandard
                dirty = dirty and 0x1c00.inv()
            }
            // The packed defaults set here are unpacked in GameTitleTextContent:
            // UNSPECIFIED_TEXT_UNIT through textUnitOf and 2 through textOverflowOf.
            if (fontSizeDefault != 0) {
                currentFontSize = UNSPECIFIED_TEXT_UNIT
            }
            if (decorationDefault != 0) {
                currentDecoration = null
            }
            if (alignDefault != 0) {
                currentAlign = null
            }
            if (lineHeightDefault != 0) {
                currentLineHeight = UNSPECIFIED_TEXT_UNIT
            }
            if (overflowDefault != 0) {
                currentOverflow = TEXT_OVERFLOW_ELLIPSIS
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
            if (onTextLayoutDefault != 0) {
                // The default callback is remembered so each pass hands on the same
                // ignoreTextLayout reference.
                currentComposer.startReplaceableGroup(-714465818)
                var rememberedCallback = currentComposer.rememberedValue()
                if (rememberedCallback == Composer.Empty) {
                    rememberedCallback = ::ignoreTextLayout
                    currentComposer.updateRememberedValue(rememberedCallback)
                }
                currentOnTextLayout = rememberedCallback as Function1<TextLayoutResult, Unit>
                currentComposer.endReplaceableGroup()
            }
        }
        currentComposer.endDefaults()
        currentComposer.startReplaceableGroup(-714463047)
        // True when any field reads its "changed" value (4, 32, 256 and so on, shifted to the
        // field). For style it is also true when the field is 0, or carries its top bit, and
        // changed(currentStyle) reports a difference. Example: a defaulted style had its field
        // cleared to 0; 0 xor 0xc00 gives 3072, which is above 2048, so the comparison runs.
        val inputsChanged = ((dirty1 and 0x380) == 256) or
            ((dirty and 0xe) == 4) or
            ((dirty and 0x70) == 32) or
            ((((dirty and 0x1c00) xor 0xc00) > 2048 && currentComposer.changed(currentStyle)) || (dirty and 0xc00) == 2048) or
            ((dirty and 0xe000) == 16384) or
            ((dirty and 0x70000) == 131072) or
            ((dirty and 0x380000) == 1048576) or
            ((dirty and 0x1c00000) == 8388608) or
            ((dirty and 0xe000000) == 67108864) or
            ((dirty and 0x70000000) == 536870912) or
            ((dirty1 and 0xe) == 4) or
            ((dirty1 and 0x70) == 32)
        var rememberedPolicy = currentComposer.rememberedValue()
        // The policy captures the resolved values. When no input changed, the lambda from the
        // previous pass is reused with its earlier captures.
        if (inputsChanged || rememberedPolicy == Composer.Empty) {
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
            rememberedPolicy = { scope: SubcomposeMeasureScope, constraints: Constraints ->
                measureGameTitle(
                    text, color, policyStyle, policyFontSize, policyDecoration, policyAlign, policyLineHeight,
                    policyOverflow, policySoftWrap, policyMinLines, policyMaxLines, policyOnTextLayout, scope, constraints
                )
            }
            currentComposer.updateRememberedValue(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult
        currentComposer.endReplaceableGroup()
        // SubcomposeLayout runs measureGameTitle, which performs the two-pass width measurement.
        invokeComposable(currentComposer) { SubcomposeLayout(currentModifier, measurePolicy) }
    }
    // The restart receives the resolved values together with the original changed, changed1 and
    // default. It runs with the same default bits, while the defaults block can take its skip
    // path.
    currentComposer.endRestartGroup()?.updateScope(
        TextComposable(
            text, color, currentModifier, currentStyle, currentFontSize, currentDecoration, currentAlign,
            currentLineHeight, currentOverflow, currentSoftWrap, currentMinLines, currentMaxLines,
            currentOnTextLayout, changed, changed1, default
        ) as (Composer, Int) -> Unit
    )
}

/**
 * Achievements action button. Its five parameters use five dirty fields. A null countLabel gives a
 * plain secondary button. Otherwise a box stacks a secondary button with a one-space label under a
 * row showing the label at the start and countLabel at the end.
 */
fun AchievementsButton(
    countLabel: String?,
    countDescription: String?,
    button: ButtonData,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    var dirty = changed
    val currentComposer = composer.startRestartGroup(-1407587058)
    if ((changed and 0xe) == 0) {
        dirty = (if (currentComposer.changed(countLabel)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (currentComposer.changed(countDescription)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (currentComposer.changed(button)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (currentComposer.changed(handler)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (currentComposer.changed(modifier)) 16384 else 8192)
    }
    // 0xb6db keeps bit 0 and the 2-bit and 8-bit of each of the five fields. 9362 requires each
    // field's 2-bit set and bit 0 clear, so fields of 2 or 6 pass and any 4 forces recomposition.
    if ((dirty and 0xb6db) == 9362 && currentComposer.skipping) {
        currentComposer.skipToGroupEnd()
    } else if (countLabel == null) {
        // Without a count only the plain button is shown.
        currentComposer.startReplaceableGroup(-1959590924)
        // This branch and the overlaid one give the button the same test tag, so tests find it
        // either way.
        val buttonModifier = withTestTag(
            modifier.fillMaxWidth().padding(top = Dp(8f)),
            "ContinuePlayingExpanded_achievements_button"
        )
        val variant = ButtonType.Secondary
        val label = button.displayString
        currentComposer.startReplaceableGroup(490985580)
        // button.displayString wins. The shared achievements string is used only when it is null.
        val buttonLabel = label ?: composeValue(currentComposer) { stringResource(R.string.g2g_discovery_achievements_button) }
        currentComposer.endReplaceableGroup()
        val size = ButtonSize.Large
        // A press sends OpenAchievements through openAchievements.
        invokeComposable(currentComposer) { TypedButtonNoIcons(variant, buttonLabel, { openAchievements(handler) }, buttonModifier, size = size) }
        currentComposer.endReplaceableGroup()
    } else {
        // With a count, a blank button is drawn and a row with the label and the count is laid over it.
        currentComposer.startReplaceableGroup(-1959021113)
        // The box's groups and node, the row inside it and this branch's group are all closed by
        // the end calls after the count text.
        currentComposer.startReplaceableGroup(733328855)
        val modifierCompanion = Modifier
        val alignment = Alignment
        val boxPolicy = MeasurePolicyHelper.rememberMeasurePolicy(alignment, false, currentComposer, 0, -1323940314)
        val boxKeyHash = currentComposer.compoundKeyHash
        val boxLocals = currentComposer.currentCompositionLocalMap
        val nodeCompanion = ComposeInternals.uiNodes()
        val boxFactory = ComposeInternals.nodeConstructor()
        // The box itself gets a bare Modifier. The caller's modifier, with fillMaxWidth and the 8
        // dp top padding, goes to the button inside, and the button then sizes the box.
        val boxMaterializer = ComposeInternals.modifierMaterializerOf(modifierCompanion)
        if (currentComposer.applier !is Applier<*>) {
            ComposeInternals.invalidApplier()
        }
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(boxFactory)
        } else {
            currentComposer.useNode()
        }
        val boxUpdater = currentComposer
        val boxKeySetter = NodeContentHelper.setNodeContent(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
        if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
            GroupHelper.composeGroup(boxKeyHash, boxUpdater, boxKeyHash, boxKeySetter)
        }
        ContentInvoker.invokeAndEnd(0, boxMaterializer, SkippableUpdater<Any>(currentComposer), currentComposer, 2058660585)
        val boxScope = ComposeInternals.boxScope()
        val fullWidth = modifier.fillMaxWidth()
        val topPadding = 8f
        val paddedModifier = fullWidth.padding(top = Dp(topPadding))
        currentComposer.startReplaceableGroup(-110553962)
        // The block is rebuilt only when the countDescription field reads 32, meaning the slot
        // comparison above found a new description. Otherwise the lambda from the previous pass is
        // kept, with its captured description.
        val descriptionChanged = (dirty and 0x70) == 32
        var rememberedSemantics = currentComposer.rememberedValue()
        if (descriptionChanged || rememberedSemantics == Composer.Empty) {
            rememberedSemantics = { semantics: SemanticsPropertyReceiver -> applyAchievementsContentDescription(countDescription, semantics) }
            currentComposer.updateRememberedValue(rememberedSemantics)
        }
        val semanticsBlock = rememberedSemantics as Function1<SemanticsPropertyReceiver, Unit>
        currentComposer.endReplaceableGroup()
        val buttonModifier = withTestTag(
            with(boxScope) { paddedModifier.semantics(properties = semanticsBlock).align(alignment.CenterStart) },
            "ContinuePlayingExpanded_achievements_button"
        )
        val variant = ButtonType.Secondary
        val size = ButtonSize.Large
        // The single-space label draws the button with no visible text, and the row laid over it
        // supplies the words. A press sends OpenAchievements through openAchievementsFromCount.
        invokeComposable(currentComposer) { TypedButtonNoIcons(variant, " ", { openAchievementsFromCount(handler) }, buttonModifier, size = size) }
        // matchParentSize makes the row as large as the box, which is the button plus its 8 dp top
        // padding. Repeating that 8 dp top padding and adding 12 dp at each side keeps the row
        // inside the button's body: a 56 dp tall box leaves a 48 dp tall row.
        val rowModifier = with(boxScope) { modifierCompanion.padding(top = Dp(topPadding)).padding(horizontal = Dp(12f)).matchParentSize() }
        // SpaceBetween pushes the label to the start edge and the count to the end edge.
        val rowArrangement = Arrangement.SpaceBetween
        val verticalAlignment = alignment.CenterVertically
        currentComposer.startReplaceableGroup(693286680)
        val rowPolicy = LayoutHelper.rowPolicy(rowArrangement, verticalAlignment, currentComposer, 54)
        currentComposer.startReplaceableGroup(-1323940314)
        val rowKeyHash = currentComposer.compoundKeyHash
        val rowLocals = currentComposer.currentCompositionLocalMap
        val rowFactory = ComposeInternals.nodeConstructor()
        val rowMaterializer = ComposeInternals.modifierMaterializerOf(rowModifier)
        if (currentComposer.applier !is Applier<*>) {
            ComposeInternals.invalidApplier()
        }
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(rowFactory)
        } else {
            currentComposer.useNode()
        }
        val rowUpdater = currentComposer
        val rowKeySetter = NodeContentHelper.setNodeContent(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals)
        if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
            GroupHelper.composeGroup(rowKeyHash, rowUpdater, rowKeyHash, rowKeySetter)
        }
        ContentInvoker.invokeAndEnd(0, rowMaterializer, SkippableUpdater<Any>(currentComposer), currentComposer, 2058660585)
        val textAlignCompanion = TextAlign
        val labelAlign = textAlignCompanion.Start
        val labelModifier = withTestTag(modifierCompanion, "ContinuePlayingExpanded_achievements_button_label")
        val labelStyle = TypographyStyle.ButtonText
        val buttonLabel = button.displayString
        currentComposer.startReplaceableGroup(14337362)
        // The label falls back to the shared achievements string, as in the plain branch. The
        // surrounding group gives the conditional stringResource call its own slot.
        val label = buttonLabel ?: composeValue(currentComposer) { stringResource(R.string.g2g_discovery_achievements_button) }
        currentComposer.endReplaceableGroup()
        val textColor = Token.Color.Foreground
        invokeComposable(currentComposer) {
            HawkinsText(label, Color(ColorTokenResolver.resolve(textColor, currentComposer).toULong()), labelModifier, labelStyle, labelAlign)
        }
        val countAlign = textAlignCompanion.End
        val countModifier = withTestTag(modifierCompanion, "ContinuePlayingExpanded_achievements_button_count")
        // The count colour comes from ColorTokenResolver.resolve with the theme in
        // LocalTheme. The label above uses ColorTokenResolver.resolve(token, composer); both use
        // Foreground.Primary.
        invokeComposable(currentComposer) {
            HawkinsText(countLabel, ColorTokenResolver.resolve(currentComposer.consume(LocalTheme), textColor), countModifier, labelStyle, countAlign)
        }
        // Closes the row content, node and groups, then the box content, node and groups, then
        // this branch's group. Keep these calls paired with the starts.
        currentComposer.endReplaceableGroup()
        currentComposer.endNode()
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
        currentComposer.endNode()
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
    }
    // When a scope is returned, the lambda replays this call through restartAchievementsButton
    // with the original changed mask.
    currentComposer.endRestartGroup()?.updateScope { restartComposer: Composer, restartFlags: Int ->
        restartAchievementsButton(countLabel, countDescription, button, handler, modifier, changed, restartComposer, restartFlags)
    }
}

/**
 * Builds the visible count string for the overlaid row in the same way as formatCountA11yLabel,
 * but from the unlock-over-total pattern. A null return sends AchievementsButton down its plain
 * branch. Example: unlocked 3 and total 10 fill the pattern's unlocked and total arguments.
 */
fun formatUnlockOverTotal(achievementDelegate: State<AchievementCount?>, context: Context): String? {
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

/**
 * Press handler of the count-overlaid button. It sends the same event as openAchievements.
 */
fun openAchievementsFromCount(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements)
}

/**
 * Press handler of the play button. It sends OpenContinueToPlay(true).
 */
fun startGame(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}

/**
 * Press handler of the resume button. It sends the same OpenContinueToPlay(true) event as
 * startGame.
 */
fun resumeGame(callbacks: DiscoveryMenuFragmentEventHandler) {
    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}
