/*
 * Fragment data with a required id; headline, subHeadline, orientationMetadata and banner may each
 * be null.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

data class PinotMultiHeadlineSectionTreatment(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<PinotHeroImageWithOrientationImpl?>?,
  val banner: Banner?
) : Fragment.Data
