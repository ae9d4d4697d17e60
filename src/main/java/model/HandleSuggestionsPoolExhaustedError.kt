/*
 * Carries a required message string; unlike the description errors here, it is non-null.
 */
package model

data class HandleSuggestionsPoolExhaustedError(val message: String)
