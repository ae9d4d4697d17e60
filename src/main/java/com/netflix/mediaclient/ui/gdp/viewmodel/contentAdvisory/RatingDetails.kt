package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** A game's rating as a board gives it: its level, id and value. */
interface RatingDetails {
    val ratingLevel: String?
    val ratingId: String?
    val ratingValue: String?
}
