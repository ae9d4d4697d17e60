package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** The same input under the name the home query uses. */
typealias EntityKindsWrapper = BaseUnionB

/** An input object: its one field (the query's entityKinds) goes out as "base". */
class BaseUnionB(
  entityKinds: Optional<EntityKinds?> = Optional.Absent,
) {
  val value: Optional<EntityKinds?> = entityKinds
}
