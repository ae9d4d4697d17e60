package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** Input objects whose one field goes out as "base" (BaseWrappedAdapter, CapabilitiesBaseWrappedAdapter). */
data class BaseWrapper(val entityKinds: Optional<EntityKinds?> = Optional.Absent)

data class CapabilitiesBaseWrapper(val value: Optional<CapabilitiesInput?> = Optional.Absent)
