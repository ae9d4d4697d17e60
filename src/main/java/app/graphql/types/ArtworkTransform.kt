package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** The `dimension` input of ArtworkParams (the schema's selections give it `height`); callers pass its other fields, unknown here, as Absent. */
class ArtworkTransform(
  val width: Optional<Int?> = Optional.Absent,
  val height: Optional<Int?> = Optional.Absent,
  vararg val others: Optional<*>,
)
