package app.graphql.operations

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable

/** Root field of an operation that has no compiled selections: [name] with each argument bound to its variable. */
internal fun rootField(root: CompiledNamedType, name: String, type: CompiledType, vararg arguments: Pair<String, String>): CompiledField =
    CompiledField.Builder("data", root).selections(listOf(CompiledField.Builder(name, type)
        .arguments(arguments.map { CompiledArgument(it.first, CompiledVariable(it.second), false) }).build())).build()

/** Root field of an operation whose compiled selections are given (a raw Java list). */
internal fun rootField(root: CompiledNamedType, selections: List<*>): CompiledField =
    CompiledField.Builder("data", root).selections(selections.filterIsInstance<CompiledSelection>()).build()
