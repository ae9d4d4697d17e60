/*
 * Wraps a single impressionToken string that may be null.
 */
package app.catalog.model

data class LoggingData(
  val impressionToken: String?,
)
