package app.catalog.model

/**
 * handle is nullable, so callers must cope with an identity lacking one.
 */
data class PublicIdentity(
  val __typename: String,
  val handle: Handle?,
)
