/*
 * Draws one row of an indexed lazy list of PlayerListItem entries and picks the row composable by
 * the entry's type: invites get FriendInviteRow, friends MyFriendRow, suggestions InviteButtons
 * and blocked players UnblockButton. Each branch gives its row an animated-placement modifier
 * wrapped by impression. That wrapper is keyed by the entry's impressionKey, tied to listState,
 * and carries a remembered adapter that reports the player and index to onItemVisible. Per-player
 * load states are looked up in itemDetails by player id. The changed bits from the caller decide
 * whether the row is skipped, and each group is opened and closed in matching pairs.
 */
package app.sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.friends.FriendInviteRow
import app.friends.MyFriendRow
import compose.helpers.invokeComposable
import kotlinx.collections.immutable.ImmutableMap
import loading.LoadResult
import social.manager.RelationshipAction
import app.unblock.UnblockButton
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import social.player.BlockedPlayerItem
import social.player.InviteItem
import social.player.MyFriendItem
import social.player.PlayerListItem
import social.player.SocialPlayer
import social.player.SuggestedFriendItem
import social.ui.InviteButtons

/**
 * Holds the entries and the shared callbacks for one list. The lazy list must call it only with
 * indices inside items, because items[index] throws IndexOutOfBoundsException otherwise.
 */
class SectionItemsRenderer(
    private val items: List<PlayerListItem>,
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val onItemVisible: (SocialPlayer, Int) -> Unit,
    private val itemDetails: Map<String, ImmutableMap<RelationshipAction, LoadResult>>,
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val appView: AppView,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        itemsIndexedScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Working copy of the changed bits. Bits 1-3 (mask 14) describe the scope and bits 4-6
        // (mask 112) describe the index.
        var value = changed

        // When the caller left the scope bits at 0 (unknown), the composer compares the scope now:
        // 4 marks it changed and 2 marks it unchanged.
        if ((value and 14 == 0)) {
            value =
                value or if (composer.changed(itemsIndexedScope)) 4 else 2
        }
        // The index is handled the same way, three bits higher: 32 means changed and 16 unchanged.
        // For example, changed=0 with an unchanged scope and a new index gives 2 or 32 = 34.
        if ((value and 112 == 0)) {
            value = value or if (composer.changed(index)) 32 else 16
        }

        // 731 keeps bit 0 plus the lowest and highest bit of each three-bit slot. Equality with
        // 146 = 2 + 16 + 128 means every slot reads unchanged, and only then, if the composer
        // allows, is the row skipped. With 34 from the example, 34 and 731 = 2, which is not 146,
        // so the row recomposes.
        if ((value and 731 == 146 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            // Tracing starts only while a trace is in progress, and it ends under the same check
            // after the when, so the start and end stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    value,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)",
                )
            }
            val resolvedValue = items[index]
            // Keeps only the scope and index slots. Because bits 7-9 are dropped, (itemChanged and
            // 896) is 0 below: 0 xor 384 = 384 > 256, so the entry is always compared through
            // composer.changed, while (itemChanged and 384) == 256 stays false.
            val itemChanged = (value and 14) or (value and 112)
            // Outer group around the type switch, closed after the when.
            composer.startReplaceableGroup(525694403)
            when {
                resolvedValue is InviteItem -> {
                    // Each branch has its own group keys, so a handler remembered for one row type
                    // is not handed to a different type at the same position.
                    composer.startReplaceableGroup(155505592)
                    val invite = resolvedValue
                    val scopedModifier = with(itemsIndexedScope) { modifier.animateItemPlacement() }
                    val impressionKey = invite.impressionKey()
                    val impressionListState = listState
                    composer.startReplaceableGroup(155512962)
                    // True when onItemVisible differs from the value the composer recorded last
                    // time.
                    val charWidth =
                        composer.changed(onItemVisible)
                    val impressionDependencyChanged =
                        ((itemChanged and 896) xor 384) > 256
                    val impressionDependency =
                            impressionDependencyChanged && composer.changed(resolvedValue) ||
                                (itemChanged and 384 == 256)
                    // Index check, worked through: with slot bits 32 (changed), 32 xor 48 = 16 and
                    // 32 and 48 = 32, so the result is true without asking the composer. With 16
                    // (unchanged), 16 xor 48 = 32, which is not > 32, and 16 and 48 = 16, so the
                    // result is false.
                    val impressionIndex =
                        (itemChanged and 112) xor 48
                    var impressionAction =
                        ((impressionIndex > 32 && composer.changed(
                            index,
                        )) || (itemChanged and 48) == 32)
                    // Plain `or` evaluates all three flags, and any true one forces a new handler.
                    var dependencyAction =
                        (charWidth or impressionDependency) or impressionAction
                    var impressionTarget =
                        composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered at this position yet, as on
                    // first composition, so a handler is created then too.
                    if (dependencyAction || impressionTarget === Composer.Empty) {
                        // Captures onItemVisible, the invite and the index. The String argument it
                        // later receives is ignored.
                        impressionTarget = SectionClickHandler(
                            onItemVisible,
                            invite,
                            index,
                        )
                        composer.updateRememberedValue(impressionTarget)
                    }
                    composer.endReplaceableGroup()
                    // impression receives the animated modifier, the impressionKey, listState and
                    // the handler. The cast matches the SectionClickHandler remembered just above.
                    val impressionModifier = impression(
                        scopedModifier,
                        impressionKey,
                        impressionListState,
                        impressionTarget as (String) -> Unit,
                    )
                    // itemDetails returns null for a player id with no entry, and FriendInviteRow
                    // receives that null as it is.
                    invokeComposable(composer) { FriendInviteRow(
                        modifier = impressionModifier,
                        parentView = appView,
                        socialPlayer = invite.socialPlayer,
                        clEventHandler = clEventHandler,
                        uiEventHandler = uiEventHandler,
                        inviteStates = itemDetails[invite.socialPlayer.id],
                    ) }
                    composer.endReplaceableGroup()
                }
                // Friend rows repeat the invite pattern with their own group keys. Their
                // remembered SectionItemClickHandler casts the entry to MyFriendItem.
                resolvedValue is MyFriendItem -> {
                    composer.startReplaceableGroup(526500092)
                    val myFriendItem = resolvedValue
                    val modifier2 = with(itemsIndexedScope) { modifier.animateItemPlacement() }
                    val key = myFriendItem.impressionKey()
                    val modifier3 = listState
                    composer.startReplaceableGroup(155538626)
                    val booleanValue =
                        composer.changed(onItemVisible)
                    val itemDependencyChanged =
                        ((itemChanged and 896) xor 384) > 256 && composer.changed(
                            resolvedValue,
                        ) ||
                                (itemChanged and 384 == 256)
                    val indexChanged =
                        ((itemChanged and 112) xor 48) > 32 && composer.changed(
                            index,
                        ) || (itemChanged and 48) == 32
                    val dependencyMissing = booleanValue or itemDependencyChanged
                    val expr =
                        dependencyMissing or indexChanged
                    var allArgsEqual = composer.rememberedValue()
                    // A new handler is built when the callback, the entry or the index changed, or
                    // when nothing has been remembered yet.
                    if (expr || allArgsEqual === Composer.Empty) {
                        val sectionItemClickHandler =
                            SectionItemClickHandler(
                                onItemVisible,
                                myFriendItem,
                                index,
                            )
                        composer.updateRememberedValue(sectionItemClickHandler)
                        allArgsEqual = sectionItemClickHandler
                    }
                    val clickHandler = allArgsEqual as (String) -> Unit
                    composer.endReplaceableGroup()
                    // Unlike the other rows, MyFriendRow gets no appView, clEventHandler or
                    // itemDetails entry, only the player, the modifier and uiEventHandler.
                    invokeComposable(composer) { MyFriendRow(
                        socialPlayer = myFriendItem.socialPlayer,
                        modifier = impression(
                            modifier2,
                            key,
                            modifier3,
                            clickHandler,
                        ),
                        uiEventHandler = uiEventHandler,
                    ) }
                    composer.endReplaceableGroup()
                }
                // Suggestions remember a RowInvokeAdapter built from the same callback, entry and
                // index, under group keys 527076041 and 155557186.
                resolvedValue is SuggestedFriendItem -> {
                    composer.startReplaceableGroup(527076041)
                    val suggestedItem = resolvedValue
                    val modifier5 = with(itemsIndexedScope) { modifier.animateItemPlacement() }
                    val key = suggestedItem.impressionKey()
                    val modifier6 = listState
                    composer.startReplaceableGroup(155557186)
                    val booleanValue =
                        composer.changed(onItemVisible)
                    val itemDependencyChanged =
                        ((itemChanged and 896) xor 384) > 256 && composer.changed(
                            resolvedValue,
                        ) ||
                                (itemChanged and 384 == 256)
                    val indexChanged =
                        ((itemChanged and 112) xor 48) > 32 && composer.changed(
                            index,
                        ) || (itemChanged and 48) == 32
                    val dependencyMissing = booleanValue or itemDependencyChanged
                    val expr =
                        dependencyMissing or indexChanged
                    var allArgsEqual = composer.rememberedValue()
                    if (expr || allArgsEqual === Composer.Empty) {
                        val rowInvokeAdapter =
                            RowInvokeAdapter(
                                onItemVisible,
                                suggestedItem,
                                index,
                            )
                        composer.updateRememberedValue(rowInvokeAdapter)
                        allArgsEqual = rowInvokeAdapter
                    }
                    val clickHandler = allArgsEqual as (String) -> Unit
                    composer.endReplaceableGroup()
                    // loadingStates is the itemDetails entry for this player, or null when there
                    // is none.
                    invokeComposable(composer) { InviteButtons(
                        modifier = impression(
                            modifier5,
                            key,
                            modifier6,
                            clickHandler,
                        ),
                        parentView = appView,
                        socialPlayer = suggestedItem.socialPlayer,
                        clEventHandler = clEventHandler,
                        uiEventHandler = uiEventHandler,
                        loadingStates = itemDetails[suggestedItem.socialPlayer.id],
                    ) }
                    composer.endReplaceableGroup()
                }
                // Blocked players remember an ItemInvokeAdapter and render UnblockButton. Their
                // flags are computed with the same bit tests, only with explicit parentheses.
                resolvedValue is BlockedPlayerItem -> {
                    composer.startReplaceableGroup(527864867)
                    val blockedItem = resolvedValue
                    val modifier8 = with(itemsIndexedScope) { modifier.animateItemPlacement() }
                    val key = blockedItem.impressionKey()
                    val modifier9 = listState
                    composer.startReplaceableGroup(155583234)
                    val booleanValue =
                        composer.changed(onItemVisible)
                    val itemDependencyChanged =
                        ((((itemChanged and 896) xor 384) > 256) && composer.changed(
                            resolvedValue,
                        )) || ((itemChanged and 384) == 256)
                    val indexChanged =
                        (((itemChanged and 112) xor 48) > 32 && composer.changed(
                            index,
                        )) || (itemChanged and 48) == 32
                    val dependencyMissing = booleanValue or itemDependencyChanged
                    val expr =
                        dependencyMissing or indexChanged
                    var allArgsEqual = composer.rememberedValue()
                    if (expr || allArgsEqual === Composer.Empty) {
                        val itemInvokeAdapter =
                            ItemInvokeAdapter(
                                onItemVisible,
                                blockedItem,
                                index,
                            )
                        composer.updateRememberedValue(itemInvokeAdapter)
                        allArgsEqual = itemInvokeAdapter
                    }
                    val clickHandler = allArgsEqual as (String) -> Unit
                    composer.endReplaceableGroup()
                    invokeComposable(composer) { UnblockButton(
                        modifier = impression(
                            modifier8,
                            key,
                            modifier9,
                            clickHandler,
                        ),
                        parentView = appView,
                        socialPlayer = blockedItem.socialPlayer,
                        clEventHandler = clEventHandler,
                        uiEventHandler = uiEventHandler,
                        loadStates = itemDetails[blockedItem.socialPlayer.id],
                    ) }
                    composer.endReplaceableGroup()
                }
                else -> {
                    // Any other PlayerListItem type opens and closes an empty group and then
                    // throws NoWhenBranchMatchedException, which aborts this composition.
                    composer.startReplaceableGroup(155505216)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
            }

            // Closes the group opened before the when, which keeps it paired with
            // startReplaceableGroup(525694403).
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
