/*
 * Pairs a typename with a connection read from the same JSON object; toString labels it Entities.
 */
package app.catalog.model

public data class Entities3(
  public val __typename: String,
  public val pinotEntityConnection: ContentBlock,
) {
  override fun toString(): String =
      "Entities(__typename=$__typename, pinotEntityConnection=$pinotEntityConnection)"
}
