package model

data class HandleSuggestionsPoolExhaustedError(val message: Any)
