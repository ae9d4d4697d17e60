package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** An input object: its one field (the query's canHandleActions) goes out as "base". */
class BaseWrapper2(
  canHandleActions: Optional<CanHandleActionsData?> = Optional.Absent,
) {
  val base: Optional<CanHandleActionsData?> = canHandleActions
}
