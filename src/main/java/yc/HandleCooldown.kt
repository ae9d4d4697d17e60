/*
 * Pairs a handle string with an Int count of milliseconds, nextAvailableAfterMillis.
 */
package yc

data class HandleCooldown(val handle: String, val nextAvailableAfterMillis: Int)
