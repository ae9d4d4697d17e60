/*
 * Holds an optional string value; PhoneCountryValue uses it as its name.
 */
package app.graphql.model

data class WrappedValue(val value: String?)
