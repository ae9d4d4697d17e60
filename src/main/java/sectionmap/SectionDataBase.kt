package sectionmap

import app.catalog.model.PinotSectionData

/** What every server-driven section shape carries: its Pinot data and where it sits on the page. */
interface SectionDataBase {
    val data: PinotSectionData
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?
}
