package app.events

/** The user asked for the player whose game handle is [query]. */
data class SearchQueryEvent(val query: String) : UiActionEvent
