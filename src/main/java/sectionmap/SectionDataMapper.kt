/*
 * Turns a page of server sections into a flat list of typed section-data objects, one for each
 * recognized section, each tagged with the page's request id and a row number. Both public entry
 * points delegate to buildSectionData and differ only in the row offset: toSectionData starts at
 * zero, while toSectionDataAt lets the caller start numbering at any given row. Null edges and
 * sections whose type name is not one of the five handled values are dropped without failing the
 * page.
 */
package sectionmap

import app.catalog.model.PinotSectionListPage

import com.netflix.depp.impl.pinot.model.ServerElementSectionData

object SectionDataMapper {
  /**
   * Rows are numbered from zero, which suits a page whose first section is the first row.
   */
  fun toSectionData(sectionListPage: PinotSectionListPage): List<Any> {
    return buildSectionData(sectionListPage, startElementPosition = 0)
  }

  /**
   * Build section data with positions counted from [startElementPosition].
   */
  fun toSectionDataAt(
    sectionListPage: PinotSectionListPage,
    startElementPosition: Int,
  ): List<Any> {
    return buildSectionData(sectionListPage, startElementPosition)
  }

  /**
   * Walks the page's edges in order, maps each section by its __typename to the matching data
   * class, and collects only the non-null results.
   */
  fun buildSectionData(
    sectionListPage: PinotSectionListPage,
    startElementPosition: Int,
  ): List<Any> {
    // Missing tracking info gives an empty request id rather than null, so every produced item
    // carries a non-null string.
    val requestId: String =
      sectionListPage.pinotSectionListPageSummary.trackingInfo?.requestId ?: ""

    // With no sections connection the method returns an empty list at once; an empty edges list
    // also ends with an empty result.
    val edges = sectionListPage.sections?.edges ?: return emptyList()

    val result = buildList {
      // The row comes from the edge index, not the output position, so skipped edges leave gaps:
      // with a start of 10 and an unknown type at index 1, rows come out as 10 and 12.
      edges.forEachIndexed { index, elementWrapper ->
        (elementWrapper
          ?.edge
          ?.node
          ?.section
          ?.let { section ->
            when (section.__typename) {
              "PinotZeroItemsSection" -> {
                val itemCount = section.loggingData?.count
                ServerElementSectionData.ZeroItemSectionData(
                  data = section,
                  requestId = requestId,
                  row = startElementPosition + index,
                  sectionEdgeId = elementWrapper!!.edge.id,
                  trackingId = section.loggingData?.trackId,
                )
              }

              "PinotSingleItemSection" -> {
                val itemCount = section.loggingData?.count
                ServerElementSectionData.SingleItemSectionData(
                  data = section,
                  requestId = requestId,
                  row = startElementPosition + index,
                  sectionEdgeId = elementWrapper!!.edge.id,
                  trackingId = section.loggingData?.trackId,
                )
              }

              "PinotListSection" -> {
                val itemCount = section.loggingData?.count
                // The end cursor is read through a chain of nullable links and becomes null if any
                // link is null; it is stored on the result as endCursor.
                val pageInfo =
                  section.pinotListSection?.entities?.pinotEntityConnection?.pageInfo
                val cursor = pageInfo?.endCursor
                ServerElementSectionData.ListItemSectionData(
                  data = section,
                  requestId = requestId,
                  row = startElementPosition + index,
                  sectionEdgeId = elementWrapper!!.edge.id,
                  trackingId = section.loggingData?.trackId,
                  endCursor = cursor,
                )
              }

              "PinotGallerySection" -> {
                val itemCount = section.loggingData?.count
                val pageInfo =
                  section.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo
                val cursor = pageInfo?.endCursor
                ServerElementSectionData.GalleryItemSectionData(
                  data = section,
                  requestId = requestId,
                  row = startElementPosition + index,
                  sectionEdgeId = elementWrapper!!.edge.id,
                  trackingId = section.loggingData?.trackId,
                  endCursor = cursor,
                )
              }

              "PinotCarouselSection" -> {
                val itemCount = section.loggingData?.count
                val pageInfo =
                  section.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo
                val cursor = pageInfo?.endCursor
                ServerElementSectionData.CarouselSectionData(
                  data = section,
                  requestId = requestId,
                  row = startElementPosition + index,
                  sectionEdgeId = elementWrapper!!.edge.id,
                  trackingId = section.loggingData?.trackId,
                  endCursor = cursor,
                )
              }

              else -> {
                // An unrecognized type name yields null, and the following let then skips adding
                // it.
                null
              }
            }
          })
          ?.let { elementSectionData ->
            add(elementSectionData)
          }
      }
    }

    return result
  }
}
