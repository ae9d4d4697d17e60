/*
 * Holds an optional minimum length, maximum length and validation pattern; LoginConfigData uses
 * these as its rules.
 */
package app.graphql.models

data class Password(val minLength: Int?, val maxLength: Int?, val validationPattern: String?)
