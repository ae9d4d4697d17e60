/*
 * Chooses a Brazilian rating drawable from the rating value in RatingDetails, matching two groups
 * of decoded values plus a literal empty value, and returns null for anything else and for every
 * advisory id. The value is uppercased with Locale.US before matching. The comparison strings come
 * from initBrStrings, which the companion object runs when the class loads, so lookups never read
 * an unassigned lateinit field.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board: AdvisoryBoard = AdvisoryBoard.BRAZIL

    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ): Int? = null

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails, small: Boolean
    ): Int? {
        // Locale.US keeps the case mapping the same on every device locale. A null ratingValue
        // stays null through ?. and equals none of the non-null decoded strings, so it ends at -1.
        val resource =
            when (ratingDetails.ratingValue?.uppercase(Locale.US)) {
                rating18 -> R.drawable.ca_br_ratings_18
                rating16 -> R.drawable.ca_br_ratings_16
                rating14 -> R.drawable.ca_br_ratings_14
                rating12 -> R.drawable.ca_br_ratings_12
                rating10 -> R.drawable.ca_br_ratings_10
                "" -> R.drawable.ca_br_ratings_l

                // The first equal branch wins, so a value already matched above, including the
                // literal empty string, never reaches this second group.
                ratingA18 -> R.drawable.ca_br_ratings_a18
                ratingA16 -> R.drawable.ca_br_ratings_a16
                ratingA14 -> R.drawable.ca_br_ratings_a14
                ratingA12 -> R.drawable.ca_br_ratings_a12
                ratingA10 -> R.drawable.ca_br_ratings_a10
                ratingAl -> R.drawable.ca_br_ratings_al
                else -> -1
            }
        // -1 is never a valid resource id, so any unmatched value, such as a null ratingValue,
        // returns null.
        return if (resource > 0) resource else null
    }

    companion object {
        private lateinit var ratingDetailsParamName: String
        private lateinit var contextParamName: String
        private lateinit var idParamName: String
        private lateinit var localeParamName: String
        private lateinit var upperCaseValueName: String

        private lateinit var rating18: String
        private lateinit var rating16: String
        private lateinit var rating14: String
        private lateinit var rating12: String
        private lateinit var rating10: String

        private lateinit var ratingA18: String
        private lateinit var ratingA16: String
        private lateinit var ratingA14: String
        private lateinit var ratingA12: String
        private lateinit var ratingA10: String

        private lateinit var ratingAl: String

        /**
         * This runs when the companion is created with the class, before any instance can call
         * getRatingIconResource. Reading a lateinit field before it is assigned would throw.
         */
        init {
            initBrStrings()
        }

        // Decodes the rating values and parameter names used by this provider.
        @JvmStatic
        fun initBrStrings(initializeSecondTime: Boolean = false) {
            // With true, the nested call, using the default false, runs every assignment, and then
            // they all run again here.
            if (initializeSecondTime) {
                initBrStrings()
            }
            ratingA10 = ContentAdvisoryProvider.dE("")

            rating18 = ContentAdvisoryProvider.dE("")
            localeParamName = ContentAdvisoryProvider.dE("")
            rating14 = ContentAdvisoryProvider.dE("")

            ratingA18 = ContentAdvisoryProvider.dE("")
            upperCaseValueName = ContentAdvisoryProvider.dE("")
            contextParamName = ContentAdvisoryProvider.dE("")
            idParamName = ContentAdvisoryProvider.dE("")
            ratingDetailsParamName = ContentAdvisoryProvider.dE("")
            ratingAl = ContentAdvisoryProvider.dE("")
            rating16 = ContentAdvisoryProvider.dE("")
            rating12 = ContentAdvisoryProvider.dE("")

            ratingA16 = ContentAdvisoryProvider.dE("")
            ratingA14 = ContentAdvisoryProvider.dE("")
            ratingA12 = ContentAdvisoryProvider.dE("")
            rating10 = ContentAdvisoryProvider.dE("")
        }
    }
}
