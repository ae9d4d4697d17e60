/*
 * Holds one optional string; PlayerDescriptionValue uses it as its localized description.
 */
package app.graphql.models

data class ValueWrapper(val value: String?)
