/*
 * Fragment data holding one requestId string; toString prints it under the name
 * PinotGamesSdkPageTrackingInfoFragment.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment

public data class PageTrackingInfo(
  public val requestId: String,
) : Fragment.Data {
  override fun toString(): String = "PinotGamesSdkPageTrackingInfoFragment(requestId=$requestId)"
}
