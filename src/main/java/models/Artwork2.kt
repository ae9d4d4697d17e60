/*
 * Holds one nullable artwork URL string, compared by value.
 */
package models

data class Artwork2(val url: String?)
