/*
 * Pairs a typename with a raw string-keyed map of nullable values.
 */
package yc

data class TypenameFragmentData(val __typename: String, val fragment: Map<String, Any?>)
