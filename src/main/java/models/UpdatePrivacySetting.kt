/*
 * Holds a typename with a nullable setting and a nullable description string.
 */
package models

data class UpdatePrivacySetting(val __typename: String, val setting: String?, val description: String?)
