package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** An input object: the query's hiddenKind goes out as "base", its pageSize as "canHandleHiddenEntities". */
class HiddenEntities(
  hiddenKind: Optional<FriendshipAlreadyExistsErrorAdapter?> = Optional.Absent,
  pageSize: Optional<Boolean?> = Optional.Absent,
) {
  val base: Optional<FriendshipAlreadyExistsErrorAdapter?> = hiddenKind
  val canHandleHiddenEntities: Optional<Boolean?> = pageSize
}
