/*
 * A stat submission outcome: __typename plus nullable success, unknown-definition and
 * archived-definition results.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

data class StatOutcome(
  val __typename: String,
  val onNGPStat_SubmitStatValueAsIntSuccess: SubmitStatSuccess?,
  val onNGPStat_UnknownStatDefinitionError: UnknownStatError?,
  val onNGPStat_ArchivedStatDefinitionError: ArchivedStatError?
) : Fragment.Data
