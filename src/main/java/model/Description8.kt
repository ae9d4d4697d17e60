/*
 * Holds one nullable description; AddPlayerBlockResult uses it for its not-found error.
 */
package model

data class Description8(val description: String?)
