/*
 * Pairs a node's __typename with an optional PinotAppIconEntityTreatment fragment.
 */
package app.catalog.model

data class Node(
  val __typename: String,
  val pinotAppIconEntityTreatmentFragment: PinotAppIconEntityTreatment?
)
