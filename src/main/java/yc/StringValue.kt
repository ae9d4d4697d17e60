/*
 * Holds one nullable string value.
 */
package yc

data class StringValue(val value: String?)
