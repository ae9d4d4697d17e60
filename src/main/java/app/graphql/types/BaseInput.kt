package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** An input object: the page's capabilities (the menu query's capabilities) go out as "base". */
class BaseInput(
  capabilities: Optional<CapabilitiesInput?> = Optional.Absent,
) {
  val base: Optional<CapabilitiesInput?> = capabilities
}
