/*
 * Lays out a server element's page as a vertical lazy list. Each section is handed to the router,
 * which adds it as list items. One extra trailing item is added when another page exists and the
 * context is unlocked. The router then receives the list's scroll state. renderPageList and
 * renderPageListWithPadding are restartable composables: they compare their inputs, skip when
 * nothing changed, and register themselves to rerun. createItem runs the same section resolution
 * on a list scope the caller already owns.
 */
package app.serverlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.lazyitems.DataProvider
import app.lazyitems.ElementRenderer
import app.lazyitems.ElementRouter
import app.lazyitems.TypedElementRenderer
import app.catalog.model.PinotSectionListPage
import compose.helpers.ComposeInternals
import compose.helpers.invokeComposable
import app.lazyitems.EmptyStore
import app.lazyitems.EncodedStrings
import app.lazyitems.KeyedStore
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import compose.helpers.PinotElementRouter
import sectionmap.ServerElement

class ServerPageRenderer : TypedElementRenderer<PinotSectionListPage, ServerElement> {
	override fun render(
		renderer: ElementRenderer,
		rendererContext: RenderContext,
		entity: DataProvider,
		modifier: Modifier,
		composer: Composer,
		changed: Int
	) {
		// Casts the entity to ServerElement, so any other DataProvider fails here with a
		// ClassCastException. No content padding is applied on this path.
		renderPageList(
			renderer = renderer,
			rendererContext = rendererContext,
			serverElement = entity as ServerElement,
			modifier = modifier,
			composer = composer,
			changed = changed,
		)
	}

	fun renderPageListWithPadding(
		renderer: ElementRenderer,
		rendererContext: RenderContext,
		serverElement: ServerElement,
		contentPadding: PaddingValues,
		modifier: Modifier,
		composer: Composer,
		changed: Int,
	) {
		// Paired with endRestartGroup below; Compose reruns this group when state read inside it
		// changes.
		composer.startRestartGroup(-385731759)
		var dirty: Int = changed
		// Each parameter owns a three-bit slot in changed. A zero slot means the caller passed no
		// change information, so the composer compares the value itself and records 4 (different)
		// or 2 (same), shifted into that slot.
		if ((changed and 14) == 0) {
			if (composer.changed(renderer)) dirty = dirty or 4 else dirty = dirty or 2
		}
		if ((changed and 112) == 0) {
			if (composer.changed(rendererContext)) dirty = dirty or 32 else dirty = dirty or 16
		}
		if ((changed and 896) == 0) {
			if (composer.changed(serverElement)) dirty = dirty or 256 else dirty = dirty or 128
		}
		if ((changed and 7168) == 0) {
			if (composer.changed(contentPadding)) dirty = dirty or 2048 else dirty = dirty or 1024
		}
		if ((changed and 57344) == 0) {
			if (composer.changed(modifier)) dirty = dirty or 16384 else dirty = dirty or 8192
		}
		if ((changed and 458752) == 0) {
			if (composer.changed(this)) dirty = dirty or 131072 else dirty = dirty or 65536
		}
		// The mask 374491 keeps the force bit and two bits of each slot. The value 74898 =
		// 2+16+128+1024+8192+65536 means all six arguments are reported the same and nothing
		// forces a rerun; only then is the body skipped.
		if ((dirty and 374491) != 74898 || !composer.skipping) {
			invokeComposable(composer) {
			val state = rememberLazyListState()
			LazyColumn(
				modifier = modifier.fillMaxWidth(),
				state = state,
				contentPadding = contentPadding,
				reverseLayout = false,
			) {
				val sectionState = resolveSectionState(
					renderer = renderer,
					rendererContext = rendererContext,
					serverElement = serverElement,
					listScope = this,
					modifier = Modifier,
				)
				// The trailing item is added only when resolution returned EncodedStrings rather
				// than EmptyStore.
				if (sectionState == EncodedStrings) {
					item {
						ElementItemContent(serverElement).invoke(this, currentComposer, 0)
					}
				}
			}
			(renderer as PinotElementRouter).renderListElement(
				context = rendererContext,
				listElement = serverElement,
				listState = state,
				composer = currentComposer,
				changed = 0,
			)
			}
		} else {
			composer.skipToGroupEnd()
		}
		// When a scope is returned, the lambda reruns this method with the same captured
		// arguments. The expression changed or 1 sets the force bit so that rerun is not skipped.
		composer.endRestartGroup()?.updateScope { nextComposer, nextChanged ->
			renderPageListWithPadding(
				renderer = renderer,
				rendererContext = rendererContext,
				serverElement = serverElement,
				contentPadding = contentPadding,
				modifier = modifier,
				composer = nextComposer,
				changed = ComposeInternals.updateChangedFlags(changed or 1),
			)
		}
	}

	/**
	 * Resolves sections directly into the given list scope, with the router acting as renderer. It
	 * throws unless data is a ServerElement of the PageData kind.
	 */
	override fun createItem(
		pinotElementRouter: ElementRouter,
		rendererContext: RenderContext,
		data: ServerElementSectionData,
		listScope: LazyListScope,
		modifier: Modifier.Companion
	): KeyedStore {
		return resolveSectionState(
			renderer = pinotElementRouter,
			rendererContext = rendererContext,
			serverElement = data as ServerElement,
			listScope = listScope,
			modifier = modifier,
		)
	}

	fun renderPageList(
		renderer: ElementRenderer,
		rendererContext: RenderContext,
		serverElement: ServerElement,
		modifier: Modifier,
		composer: Composer,
		changed: Int,
	) {
		composer.startRestartGroup(1135470602)
		var dirty: Int = changed
		if ((changed and 14) == 0) {
			if (composer.changed(renderer)) dirty = dirty or 4 else dirty = dirty or 2
		}
		if ((changed and 112) == 0) {
			if (composer.changed(rendererContext)) dirty = dirty or 32 else dirty = dirty or 16
		}
		if ((changed and 896) == 0) {
			if (composer.changed(serverElement)) dirty = dirty or 256 else dirty = dirty or 128
		}
		if ((changed and 57344) == 0) {
			if (composer.changed(this)) dirty = dirty or 16384 else dirty = dirty or 8192
		}
		// This is the same skip test over five slots: 8338 = 2+16+128+8192, and the 7168 slot is
		// left out of both the checks and the mask.
		if ((dirty and 41691) != 8338 || !composer.skipping) {
			invokeComposable(composer) {
			val state = rememberLazyListState()
			LazyColumn(
				modifier = Modifier.fillMaxWidth(),
				state = state,
				reverseLayout = false,
			) {
				val sectionState = resolveSectionState(
					renderer = renderer,
					rendererContext = rendererContext,
					serverElement = serverElement,
					listScope = this,
					modifier = Modifier,
				)
				if (sectionState == EncodedStrings) {
					item {
						// Unlike the padded variant, the trailing item here is built by
						// StringElementItemContent.
						StringElementItemContent(serverElement).invoke(this, currentComposer, 0)
					}
				}
			}
			(renderer as PinotElementRouter).renderListElement(
				context = rendererContext,
				listElement = serverElement,
				listState = state,
				composer = currentComposer,
				changed = 0,
			)
			}
		} else {
			composer.skipToGroupEnd()
		}
		composer.endRestartGroup()?.updateScope { nextComposer, nextChanged ->
			renderPageList(
				renderer = renderer,
				rendererContext = rendererContext,
				serverElement = serverElement,
				modifier = modifier,
				composer = nextComposer,
				changed = ComposeInternals.updateChangedFlags(changed or 1),
			)
		}
	}

	companion object {
		/**
		 * Walks the sections in order and lets the router add each one to listScope. The first
		 * result equal to EncodedStrings ends the walk and is returned, so later sections are not
		 * added. Any element other than PageData throws NoWhenBranchMatchedException.
		 */
		fun resolveSectionState(
			renderer: ElementRenderer,
			rendererContext: RenderContext,
			serverElement: ServerElement,
			listScope: LazyListScope,
			modifier: Modifier.Companion,
		): KeyedStore {
			when (val element = serverElement) {
				is ServerElementPageData.PageData -> {
					element.sections.forEach { section ->
						val resolved = (renderer as PinotElementRouter).renderSection(
							rendererContext = rendererContext,
							listScope = listScope,
							data = section,
						)
						if (resolved == EncodedStrings) return resolved
					}
					// A null connection counts as no next page.
					val hasNextPage = element.page.sections?.pageInfo?.hasNextPage == true
					// With a next page and an unlocked context this returns EncodedStrings, and
					// callers then append one extra item (the loading form of the last section).
					if (hasNextPage && !rendererContext.isLocked) {
						return EncodedStrings
					}
				}
				else -> throw NoWhenBranchMatchedException()
			}
			// Reached when no section returned EncodedStrings and there is either no next page or
			// the context is locked.
			return EmptyStore
		}
	}
}
