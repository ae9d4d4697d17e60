package app.catalog.model

/**
 * Pagination information
 */
data class PageInfo(
  val __typename: String,
  val pageInfo: PageInfo2
)
