/*
 * Maps KMRB advisory and rating identifiers to drawable resources for the
 * CountryContentAdvisoryProvider interface. Each lookup compares the incoming id with values
 * returned by ContentAdvisoryProvider.dE and picks a drawable from the matching when branch. It
 * then drops any non-positive resource id, so callers get either a usable drawable or null. The
 * class holds no mutable state, so its two methods can be called in any order.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Provides the rating and advisory icons of the KMRB advisory board.
 */
internal class KOCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object {
        const val RATING_ID_ALL = ""
        const val RATING_ID_12 = ""
        const val RATING_ID_15 = ""
        const val RATING_ID_18 = ""
        const val RATING_ID_19 = ""
    }

    /**
     * Fixed to AdvisoryBoard.KMRB for every instance; nothing in this class changes it.
     */
    val board: AdvisoryBoard = AdvisoryBoard.KMRB

    /**
     * See [CountryContentAdvisoryProvider.getAdvisoryIconResource].
     *
     * @return a drawable resource, or null for an unknown id
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        // Each branch groups six values for one advisory category. The when tests branches top to
        // bottom and returns the first one whose value equals id, so an id that matches none falls
        // to else and yields null. The context parameter is never read.
        return when (id) {
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""),
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE("") ->
                R.drawable.ca_kmrb_advisory_theme
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""),
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE("") ->
                R.drawable.ca_kmrb_advisory_violence
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""),
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE("") ->
                R.drawable.ca_kmrb_advisory_sex
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""),
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE("") ->
                R.drawable.ca_kmrb_advisory_language
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""),
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE("") ->
                R.drawable.ca_kmrb_advisory_horror
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""),
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE("") ->
                R.drawable.ca_kmrb_advisory_drug
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""),
            ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE(""), ContentAdvisoryProvider.dE("") ->
                R.drawable.ca_kmrb_advisory_imitable_behavior
            else -> null
        }?.takeIf {
            // Android resource ids are positive, so 0 or below becomes null; a null from the else
            // branch stays null because takeIf is reached only through the safe call.
            it > 0
        }
    }

    /**
     * See [CountryContentAdvisoryProvider.getRatingIconResource].
     *
     * @return a drawable resource, or null for a missing or unknown [RatingDetails.ratingId]
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Only ratingDetails.ratingId decides the result; context and small are not read, so the
        // same drawable comes back for both sizes.
        return when (ratingDetails.ratingId) {
            ContentAdvisoryProvider.dE("") -> R.drawable.ca_kmrb_rating_all
            ContentAdvisoryProvider.dE("") -> R.drawable.ca_kmrb_rating_12
            ContentAdvisoryProvider.dE("") -> R.drawable.ca_kmrb_rating_15
            ContentAdvisoryProvider.dE("") -> R.drawable.ca_kmrb_rating_18
            ContentAdvisoryProvider.dE("") -> R.drawable.ca_kmrb_rating_19
            else -> null
        }?.takeIf {
            it > 0
        }
    }
}
