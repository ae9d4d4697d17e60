/*
 * Maps the rating level in RatingDetails to an ACB rating drawable, and returns null for unmatched
 * levels and for every advisory id. The companion object fills the lateinit comparison strings
 * through initAcbStrings when the class loads, so each lookup compares against values that are
 * already set.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ACB

    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ): Int? = null

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails, small: Boolean
    ): Int? {
        // Branches are checked top to bottom and the first level that is equal wins; an unmatched
        // level falls to the -1 sentinel.
        val resource = when (ratingDetails.ratingLevel) {
            ratingLevel18 -> R.drawable.ic_acb_18
            ratingLevelPg -> R.drawable.ic_acb_pg
            ratingLevelM -> R.drawable.ic_acb_m
            ratingLevelMa -> R.drawable.ic_acb_ma
            ratingLevelG -> R.drawable.ic_acb_g
            else -> -1
        }
        // Android resource ids are positive, so -1 turns into null. For example, an unknown level
        // gives null rather than an invalid id.
        return if (resource > 0) resource else null
    }

    companion object {
        private lateinit var ratingDetailsParamName: String
        private lateinit var contextParamName: String
        private lateinit var idParamName: String

        private lateinit var ratingLevel18: String
        private lateinit var ratingLevelPg: String
        private lateinit var ratingLevelM: String
        private lateinit var ratingLevelMa: String
        private lateinit var ratingLevelG: String

        init {
            initAcbStrings()
        }

        // Decodes the rating levels and parameter names used by this provider.
        @JvmStatic
        fun initAcbStrings(initializeSecondTime: Boolean = false) {
            // Passing true makes the nested call, with the default false, assign every field, and
            // then the lines below assign them all again.
            if (initializeSecondTime) {
                initAcbStrings()
            }
            ratingDetailsParamName = ContentAdvisoryProvider.dE("")
            ratingLevel18 = ContentAdvisoryProvider.dE("")
            idParamName = ContentAdvisoryProvider.dE("")
            ratingLevelM = ContentAdvisoryProvider.dE("")
            ratingLevelMa = ContentAdvisoryProvider.dE("")
            ratingLevelG = ContentAdvisoryProvider.dE("")
            contextParamName = ContentAdvisoryProvider.dE("")
            ratingLevelPg = ContentAdvisoryProvider.dE("")
        }
    }
}
