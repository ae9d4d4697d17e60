package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** An input object: its one field (the query's gameTreatment) goes out as "base". */
class BaseInput2(
  gameTreatment: Optional<FriendshipAlreadyExistsErrorAdapter?> = Optional.Absent,
) {
  val base: Optional<FriendshipAlreadyExistsErrorAdapter?> = gameTreatment
}
