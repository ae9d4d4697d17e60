package app.catalog.model

import com.apollographql.apollo3.api.k0_2

/**
 * Only id is non-null; every other field may be missing.
 */
data class PinotMultiHeadlineSectionTreatment(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<Any?>?,
  val banner: Banner?
) : k0_2.a_2
