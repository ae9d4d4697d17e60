package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** The menu page's options: the page's capabilities (the menu query's pagePath) go out as "pageCapabilities". */
class PageCapabilities(
  pagePath: Optional<BaseInput?> = Optional.Absent,
) {
  val pageCapabilities: Optional<BaseInput?> = pagePath
}
