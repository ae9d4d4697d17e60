package models

import app.graphql.model.CurrentPlayerEntry

data class NameAndPlayerEntry(val name: String, val currentPlayerEntry: CurrentPlayerEntry?)
