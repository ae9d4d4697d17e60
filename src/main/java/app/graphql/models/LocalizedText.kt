/*
 * Holds one optional localized string value.
 */
package app.graphql.models

data class LocalizedText(val value: String?)
