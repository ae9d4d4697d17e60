package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** Input objects whose one field goes out as "base" (BaseWrappedAdapter, CapabilitiesBaseWrappedAdapter). */
data class BaseWrapper(val entityKinds: Optional<EntityKinds?> = Optional.Absent)

/** A section's capabilities (the home query's pageFeatures and pageEffects sections). */
class CapabilitiesBaseWrapper(capabilities: Optional<CapabilitiesInput?> = Optional.Absent) {
  val value: Optional<CapabilitiesInput?> = capabilities
}

typealias BaseWrapper4 = CapabilitiesBaseWrapper
typealias BaseWrapperB5 = CapabilitiesBaseWrapper
