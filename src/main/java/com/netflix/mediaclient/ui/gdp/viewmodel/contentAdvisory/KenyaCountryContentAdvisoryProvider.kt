/*
 * Maps KFCB rating identifiers to drawable resources and returns no advisory icons at all. The
 * identifiers live in lateinit companion fields that initStrings fills from
 * ContentAdvisoryProvider.dE. getRatingIconResource compares ratingDetails.ratingId against
 * whatever those fields hold at call time.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Provides the rating icons of the KFCB advisory board.
 */
internal class KenyaCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object {
        internal lateinit var contextNullMessage: String
        internal lateinit var idNullMessage: String
        internal lateinit var ratingDetailsNullMessage: String
        internal lateinit var ratingGeId: String
        internal lateinit var ratingPgId: String
        internal lateinit var ratingPg13Id: String
        internal lateinit var rating16Id: String
        internal lateinit var rating18Id: String

        /**
         * Runs when the companion is first initialised, so every lateinit field is assigned before
         * any method reads it; reading an unassigned one would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(rebuild: Boolean) {
            // With rebuild true, the nested call with false performs the full assignment pass, and
            // the lines below then assign every field a second time; with false the pass runs
            // once.
            if (rebuild) {
                initStrings(false)
            }
            contextNullMessage = ContentAdvisoryProvider.dE("")
            ratingDetailsNullMessage = ContentAdvisoryProvider.dE("")
            ratingGeId = ContentAdvisoryProvider.dE("")
            ratingPgId = ContentAdvisoryProvider.dE("")
            ratingPg13Id = ContentAdvisoryProvider.dE("")
            rating16Id = ContentAdvisoryProvider.dE("")
            rating18Id = ContentAdvisoryProvider.dE("")
            idNullMessage = ContentAdvisoryProvider.dE("")
        }
    }

    val board: AdvisoryBoard = AdvisoryBoard.KFCB

    /**
     * See [CountryContentAdvisoryProvider.getAdvisoryIconResource].
     *
     * @return null because no advisory icons are provided for KFCB.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    /**
     * See [CountryContentAdvisoryProvider.getRatingIconResource].
     *
     * @return a drawable resource, or null for a missing or unknown [RatingDetails.ratingId]
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // The fields are non-null Strings, so a null ratingId matches no branch and returns null.
        // A later initStrings call changes which ids match.
        return when (ratingDetails.ratingId) {
            ratingGeId -> R.drawable.kfcb_ratings_ge
            ratingPgId -> R.drawable.kfcb_ratings_pg
            ratingPg13Id -> R.drawable.kfcb_ratings_pg13
            rating16Id -> R.drawable.kfcb_ratings_16
            rating18Id -> R.drawable.kfcb_ratings_18
            else -> null
        }?.takeIf {
            it > 0
        }
    }
}
