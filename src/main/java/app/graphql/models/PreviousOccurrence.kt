package app.graphql.models

import app.graphql.model.NamedTopEntries

/** The ngpLeaderboard_previousOccurrence outcome; namedTopEntries is set when it is an NGPLeaderboard. */
data class PreviousOccurrence(val typename: String, val namedTopEntries: NamedTopEntries?)
