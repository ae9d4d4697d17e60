package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

/** One board's icons: of its ratings and of its advisories (content reasons). */
interface CountryContentAdvisoryProvider {
    /** The drawable of the advisory [id], or null when the board has none for it. */
    fun getAdvisoryIconResource(context: Context, id: String): Int?

    /** The drawable of the rating, or null when the board has none for it. */
    fun getRatingIconResource(context: Context, advisory: RatingDetails, withText: Boolean): Int?
}
