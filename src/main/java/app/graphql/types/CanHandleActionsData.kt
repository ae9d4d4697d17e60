package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** An input object: the actions (the query's actions) go out as "canHandleActions". */
class CanHandleActionsData(
  actions: Optional<List<KeyValue>?> = Optional.Absent,
) {
  val canHandleActions: Optional<List<KeyValue>?> = actions
}
