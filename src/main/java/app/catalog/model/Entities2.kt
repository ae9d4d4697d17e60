/*
 * Pairs a typename with a content block; toString labels it Entities with __typename.
 */
package app.catalog.model

data class Entities2(
    val typename: String,
    val pinotEntityConnection: ContentBlock
) {
    override fun toString(): String =
        "Entities(__typename=$typename, pinotEntityConnection=$pinotEntityConnection)"
}
