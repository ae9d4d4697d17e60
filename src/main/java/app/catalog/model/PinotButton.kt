/*
 * Fragment data pairing a type name with an optional ButtonData.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

data class PinotButton(
  val __typename: String,
  val pinotHawkinsButton: ButtonData?,
) : Fragment.Data
