package app.catalog.model

import com.apollographql.apollo3.api.k0_2

/**
 * sections may be null, but the summary is always present.
 */
data class PinotSectionListPage(
  val __typename: String,
  val sections: Connection2?,
  val pinotSectionListPageSummary: PinotSectionListPageSummary,
) : k0_2.a_2
