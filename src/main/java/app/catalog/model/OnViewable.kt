/*
 * Holds the nullable runtimeSec value of an onViewable selection.
 */
package app.catalog.model

data class OnViewable(
  val runtimeSec: Int?
)
