/*
 * Fragment data holding a type name, optional sections and a required summary.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

data class PinotSectionListPage(
  val __typename: String,
  val sections: Connection2?,
  val pinotSectionListPageSummary: PinotSectionListPageSummary,
) : Fragment.Data
