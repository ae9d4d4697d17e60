/*
 * Holds a direct download's payload as a single base64Data string.
 */
package app.catalog.model

data class DirectDownload(val base64Data: String)
