/*
 * Wraps server-returned section data in one typed model per section layout, and every model
 * exposes its data as the lazy-item source through getSource. The carousel, gallery and list
 * variants build their item list from pages. Each new instance takes the items already loaded as
 * previousItems, turns the entity edges in its own data into entity models through create, and
 * appends them. Their positions are numbered after the earlier items, so indices keep running from
 * one page to the next.
 */
package com.netflix.depp.impl.pinot.model

import app.lazyitems.DataProvider
import com.apollographql.apollo3.api.Fragment
import app.catalog.model.PinotSectionData
import sectionmap.SectionDataBase
import sectionmap.SectionItemSource

/**
 * Being sealed, the five nested classes are the only variants, so a when over them needs no else
 * branch, and getSource returns the same data object each one holds.
 */
sealed interface ServerElementSectionData : DataProvider, SectionDataBase {
    override fun getSource(): Fragment.Data = data

    /**
     * Reads only pinotCarouselSection, and if the section, connection or edges are absent, items
     * equals previousItems. Null edges or edges without a UI entity are dropped but still use up
     * an index, so with 2 previous items and edges [a, null, c], a gets position 2 and c gets 4.
     */
    data class CarouselSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = listOf(),
    ) : ServerElementSectionData, SectionItemSource {
        // Earlier pages first, then this page's entities indexed after them.
        val items: List<ServerElementEntityData> =
            previousItems +
                (data.pinotCarouselSection?.entities?.pinotEntityConnection?.edges ?: listOf())
                    .mapIndexedNotNull { index, edge ->
                        edge?.node?.pinotUIEntity?.let { entity ->
                            create(
                                entity,
                                this,
                                previousItems.size + index,
                            )
                        }
                    }
    }

    /**
     * Same paging and numbering as the carousel variant, but the entities come from
     * pinotGallerySection.
     */
    data class GalleryItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = listOf(),
    ) : ServerElementSectionData, SectionItemSource {
        // Earlier pages first, then this page's entities indexed after them.
        val items: List<ServerElementEntityData> =
            previousItems +
                (data.pinotGallerySection?.entities?.pinotEntityConnection?.edges ?: listOf())
                    .mapIndexedNotNull { index, edge ->
                        edge?.node?.pinotUIEntity?.let { entity ->
                            create(
                                entity,
                                this,
                                previousItems.size + index,
                            )
                        }
                    }
    }

    /**
     * Same paging and numbering as the carousel variant, but the entities come from
     * pinotListSection.
     */
    data class ListItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = listOf(),
    ) : ServerElementSectionData, SectionItemSource {
        // Earlier pages first, then this page's entities indexed after them.
        val items: List<ServerElementEntityData> =
            previousItems +
                (data.pinotListSection?.entities?.pinotEntityConnection?.edges ?: listOf())
                    .mapIndexedNotNull { index, edge ->
                        edge?.node?.pinotUIEntity?.let { entity ->
                            create(
                                entity,
                                this,
                                previousItems.size + index,
                            )
                        }
                    }
    }

    /**
     * Has no endCursor, previousItems or items, so this variant never builds a paged item list.
     */
    data class SingleItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData

    /**
     * Holds the same five values as the single-item variant, and as a separate type it lets
     * consumers handle a section with no items in its own branch.
     */
    data class ZeroItemSectionData(
        override val data: PinotSectionData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
    ) : ServerElementSectionData
}
