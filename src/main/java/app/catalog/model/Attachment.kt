/*
 * One attachment: its id, creation timestamp and direct-download data.
 */
package app.catalog.model

data class Attachment(val id: String, val createTimestamp: Any, val directDownload: DirectDownload)
