package graphql.selections

import com.apollographql.apollo3.api.CompiledSelection

/** The PinotAppIconEntityTreatment fields of a section's entity node. */
@JvmField
val selections: List<CompiledSelection> = appIconEntity
