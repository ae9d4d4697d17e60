package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** The same input under the name the home and menu queries use. */
typealias BaseWrapper3 = BaseUnion

/** An input object: its one field (the queries' capabilities) goes out as "base". */
class BaseUnion(
  capabilities: Optional<FriendshipAlreadyExistsErrorAdapter?> = Optional.Absent,
) {
  val value: Optional<FriendshipAlreadyExistsErrorAdapter?> = capabilities
}
