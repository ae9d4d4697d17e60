package app.model.serial

import kotlinx.serialization.json.Json

/** Makes a batch's message: one entry per topic reference, its scope as JSON. */
object SectionFactory {
    fun create(label: String, items: List<*>): Section = Section(
        Catalog(label, items.filterIsInstance<Reference2>().map {
            Entry(it.owner.name, Json.parseToJsonElement(it.owner.scope.json.toString()), it.timestamp)
        })
    )
}
