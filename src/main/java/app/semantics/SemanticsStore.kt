/*
 * Renders a server-driven entity as a card: render casts the provider and calls Entity, createItem
 * hands list-item creation to ServerElementItems with this renderer, and Entity picks a game card
 * or image tile by the entity's subtype, fills it from the game's title and the treatment's
 * artwork, and sends Impression and Click UiEvents to the context.
 */
package app.semantics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.catalog.model.EntityData
import app.gamecard.drawCard
import app.gamecard.drawImageTile
import app.lazyitems.DataProvider
import app.lazyitems.ElementRenderer
import app.lazyitems.ElementRouter
import app.lazyitems.KeyedStore
import app.lazyitems.ServerElementItems
import app.lazyitems.TypedElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import compose.helpers.invokeComposable
import kotlinx.coroutines.launch

/**
 * The entity renderer: a server-driven entity as the card of its treatment (an app icon as a game card, box art and
 * artwork as image tiles). Its first showing and each tap go to the page as UiEvents.
 */
class SemanticsStore : TypedElementRenderer<EntityData, ServerElementEntityData> {
    /**
     * A provider that isn't a ServerElementEntityData throws ClassCastException here.
     */
    override fun render(renderer: ElementRenderer, context: RenderContext, provider: DataProvider, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer) { Entity(context, provider as ServerElementEntityData, modifier) }

    override fun createItem(router: ElementRouter, context: RenderContext, data: ServerElementSectionData, itemScope: LazyListScope,
                            modifier: Modifier.Companion): KeyedStore = ServerElementItems.renderItem<EntityData, ServerElementSectionData>(this, router, context, data, itemScope, modifier)
}

@Composable
private fun Entity(context: RenderContext, entity: ServerElementEntityData, modifier: Modifier) {
    // The scope belongs to this composition, so a click's pending emit is cancelled once Entity
    // leaves it.
    val scope = rememberCoroutineScope()
    val onClick: () -> Unit = { scope.launch { context.emitUiEvent(UiEvent(entity, UiEvent.Type.Click)) } }
    // Keyed on entity: Impression is sent when the entity first shows and again only when a
    // different entity is passed, not on each recomposition.
    LaunchedEffect(entity) { context.emitUiEvent(UiEvent(entity, UiEvent.Type.Impression)) }
    val game = entity.game?.onGame
    // With no game or no title the card shows an empty string.
    val title = game?.title.orEmpty()
    // Only these three subtypes draw anything; the app icon may pass a null image url and a null
    // tag, while the tiles get an empty url instead.
    when (entity) {
        is ServerElementEntityData.AppIconEntityData -> drawCard(title, null,
            entity.entity.pinotAppIconEntityTreatment?.contextualArtwork?.icon?.basicImage?.image?.url,
            game?.tags?.firstOrNull()?.displayName, onClick, modifier)
        is ServerElementEntityData.BoxShotEntityData -> drawImageTile(title,
            entity.entity.pinotBoxShotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage?.image?.url.orEmpty(), onClick, modifier)
        is ServerElementEntityData.ArtworkEntityData -> drawImageTile(title,
            entity.entity.artworkPair?.contextualArtwork?.verticalArtwork?.basicImage?.image?.url.orEmpty(), onClick, modifier)
    }
}
