package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** An input object: the kinds (the queries' kinds) go out as "canHandleEntityKinds". */
class EntityKinds(
  kinds: Optional<List<IdentifierValue>?> = Optional.Absent,
) {
  val canHandleEntityKinds: Optional<List<IdentifierValue>?> = kinds
}
