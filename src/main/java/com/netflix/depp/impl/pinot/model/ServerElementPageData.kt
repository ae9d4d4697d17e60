package com.netflix.depp.impl.pinot.model

import app.catalog.model.PinotSectionListPage
import com.apollographql.apollo3.api.Fragment
import sectionmap.SectionDataMapper
import sectionmap.SectionItemSource
import sectionmap.ServerElement

/** A server-driven page as loaded: its pages of sections, each page's sections after the earlier ones. */
sealed class ServerElementPageData : ServerElement {
    abstract val sections: List<ServerElementSectionData>

    fun getElements(): List<ServerElementSectionData> = sections

    data class PageData(val page: PinotSectionListPage, override val sections: List<ServerElementSectionData>) : ServerElementPageData(),
        SectionItemSource {
        override fun getSource(): Fragment.Data = page

        /** The cursor of the next page of sections; null when the server has no next page. */
        override val endCursor: String? get() = page.sections?.pageInfo?.takeIf { it.hasNextPage }?.endCursor

        /** [page] appended to [previous]: its sections are placed after the earlier ones. */
        constructor(page: PinotSectionListPage, previous: PageData? = null) : this(
            page,
            (previous?.sections ?: emptyList()) +
                SectionDataMapper.toSectionDataAt(page, previous?.sections?.size ?: 0).filterIsInstance<ServerElementSectionData>(),
        )
    }
}
