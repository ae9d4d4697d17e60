/*
 * Tracking data made of a type name, a required request id and an optional game tracking branch.
 */
package app.catalog.model

data class TrackingInfo2(
    val __typename: String,
    val requestId: String,
    val onPinotGamesSdkPageTrackingInfo: GameEntityTrackingInfo?,
)
