/*
 * Holds one nullable localized error string value.
 */
package yc

data class LocalizedError(val value: String?)
