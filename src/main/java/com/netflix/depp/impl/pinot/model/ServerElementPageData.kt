package com.netflix.depp.impl.pinot.model

import app.catalog.model.PinotSectionListPage
import sectionmap.SectionDataMapper

/** A server-driven page as loaded: its pages of sections, each page's sections after the earlier ones. */
sealed class ServerElementPageData {
    abstract val sections: List<ServerElementSectionData>

    fun getElements(): List<ServerElementSectionData> = sections

    data class PageData(val page: PinotSectionListPage, override val sections: List<ServerElementSectionData>) : ServerElementPageData() {
        /** [page] appended to [previous]: its sections are placed after the earlier ones. */
        constructor(page: PinotSectionListPage, previous: PageData? = null) : this(
            page,
            (previous?.sections ?: emptyList()) +
                SectionDataMapper.toSectionDataAt(page, previous?.sections?.size ?: 0).filterIsInstance<ServerElementSectionData>(),
        )
    }
}
