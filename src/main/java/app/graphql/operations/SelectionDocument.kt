/*
 * Turns Apollo compiled selections back into GraphQL text, and writes the optional entity-page
 * variables that section queries share. selectionSetOf recurses through fields and inline
 * fragments and calls valueOf for argument values. writeEntityPage writes only the variables that
 * ENTITY_PAGE_VARIABLES declares, under the same names.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/** The GraphQL text of compiled [selections] (a raw Java list), so a document asks for just what they select. */
internal fun selectionSetOf(selections: List<*>): String = selections.filterIsInstance<CompiledSelection>().joinToString(" ", "{ ", " }") {
    // A field prints as an optional alias, then its name, arguments and nested set; the alias is
    // shown only when it differs from the name. Example: pinotSectionByCursor with argument cursor
    // bound to variable cursor and a child field id prints as pinotSectionByCursor(cursor:
    // $cursor) { id }. Any other selection kind prints as an empty string.
    when (it) {
        is CompiledField -> (it.alias?.takeIf { alias -> alias != it.name }?.let { alias -> "$alias: " } ?: "") + it.name +
            (if (it.arguments.isEmpty()) "" else it.arguments.joinToString(", ", "(", ")") { arg -> "${arg.name}: ${valueOf(arg.value)}" }) +
            (if (it.selections.isEmpty()) "" else " " + selectionSetOf(it.selections))
        is CompiledFragment -> "... on ${it.typeCondition} " + selectionSetOf(it.selections)
        else -> ""
    }
}

/**
 * Variables print as $name. A string that starts with a capital and contains only capitals, digits
 * and underscores prints bare, as an enum value; any other string is quoted. Lists and maps
 * recurse through their elements.
 */
private fun valueOf(value: Any?): String = when (value) {
    is CompiledVariable -> "$" + value.name
    is String -> if (value.matches(Regex("[A-Z][A-Z0-9_]*"))) value else "\"$value\""
    is List<*> -> value.joinToString(", ", "[", "]") { valueOf(it) }
    is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${it.key}: ${valueOf(it.value)}" }
    else -> value.toString()
}

/** The variables of a section's entity page (entities(after: $entityCursor, first: $first_entities)); absent ones are left out. */
internal const val ENTITY_PAGE_VARIABLES = "\$entityCursor: String, \$first_entities: Int"

internal fun writeEntityPage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, entityCursor: Optional<String?>, firstEntities: Optional<Int?>) {
    // Present(null) still writes the key with a JSON null, while Absent writes nothing at all.
    if (entityCursor is Optional.Present) {
        writer.name("entityCursor")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, entityCursor)
    }
    if (firstEntities is Optional.Present) {
        writer.name("first_entities")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, firstEntities)
    }
}
