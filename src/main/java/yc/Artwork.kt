/*
 * Holds one artwork's nullable URL string.
 */
package yc

data class Artwork(val url: String?)
