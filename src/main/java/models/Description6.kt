/*
 * Holds one nullable description; AddPlayerBlockResult uses it for duplicate blocks.
 */
package models

data class Description6(val description: String?)
