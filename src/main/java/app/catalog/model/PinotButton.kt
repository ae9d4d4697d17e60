package app.catalog.model

import com.apollographql.apollo3.api.k0_2

/**
 * pinotHawkinsButton may be null even when the button itself exists.
 */
data class PinotButton(
  val __typename: String,
  val pinotHawkinsButton: ButtonData?,
) : k0_2.a_2
