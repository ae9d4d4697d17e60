/*
 * Holds one optional localized string value used by the error payloads.
 */
package app.graphql.model

data class LocalizedString2(val value: String?)
