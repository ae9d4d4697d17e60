/*
 * Picks a Brazilian rating drawable for the rating level in RatingDetails, with no case change,
 * and returns null for unmatched levels and for every advisory id. Its six rating strings are set
 * by initBrPlayStrings from the companion object's init, which runs when the class loads, so they
 * are assigned before any lookup.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class BRPLAYContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board: AdvisoryBoard = AdvisoryBoard.BR_PLAY

    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ): Int? = null

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails, small: Boolean
    ): Int? {
        // The first branch equal to ratingLevel wins; an unmatched level falls to -1.
        val resource =
            when (ratingDetails.ratingLevel) {
                ratingL -> R.drawable.ca_br_ratings_l
                rating10 -> R.drawable.ca_br_ratings_10
                rating12 -> R.drawable.ca_br_ratings_12
                rating14 -> R.drawable.ca_br_ratings_14
                rating16 -> R.drawable.ca_br_ratings_16
                rating18 -> R.drawable.ca_br_ratings_18
                else -> -1
            }
        // Resource ids are positive, so the -1 sentinel becomes null. For example, an unknown
        // level gives null.
        return if (resource > 0) resource else null
    }

    companion object {
        private lateinit var ratingDetailsParamName: String
        private lateinit var contextParamName: String
        private lateinit var idParamName: String

        private lateinit var rating18: String
        private lateinit var rating16: String
        private lateinit var rating14: String
        private lateinit var rating12: String
        private lateinit var rating10: String
        private lateinit var ratingL: String

        init {
            initBrPlayStrings()
        }

        // Decodes the rating levels and parameter names used by this provider.
        @JvmStatic
        fun initBrPlayStrings(initializeSecondTime: Boolean = false) {
            // With true, the nested call, using the default false, assigns every field, and the
            // lines below then assign them again.
            if (initializeSecondTime) {
                initBrPlayStrings()
            }
            rating14 = ContentAdvisoryProvider.dE("")
            idParamName = ContentAdvisoryProvider.dE("")
            ratingL = ContentAdvisoryProvider.dE("")
            ratingDetailsParamName = ContentAdvisoryProvider.dE("")
            rating12 = ContentAdvisoryProvider.dE("")
            rating18 = ContentAdvisoryProvider.dE("")
            rating10 = ContentAdvisoryProvider.dE("")
            contextParamName = ContentAdvisoryProvider.dE("")
            rating16 = ContentAdvisoryProvider.dE("")
        }
    }
}
