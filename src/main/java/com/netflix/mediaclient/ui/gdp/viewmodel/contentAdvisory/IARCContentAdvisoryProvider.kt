/*
 * Looks up the IARC badge drawable for a title's rating level, covering the 3, 7, 12, 16 and 18
 * levels, and never supplies advisory icons. initIarcKeys fills the companion's lateinit keys when
 * the companion initializes, so the lookup in getRatingIconResource compares against assigned
 * strings.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class IARCContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board = AdvisoryBoard.IARC

    /**
     * Returns null for every id, so callers must handle a missing advisory icon.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {

        // A level that matches no key maps to -1 and comes back as null through takeIf; neither
        // context nor small changes which drawable is chosen.
        return when (ratingDetails.ratingLevel) {
            rating3Level -> R.drawable.iarc_rating_3
            rating7Level -> R.drawable.iarc_rating_7
            rating12Level -> R.drawable.iarc_rating_12
            rating16Level -> R.drawable.iarc_rating_16
            rating18Level -> R.drawable.iarc_rating_18
            else -> -1
        }.takeIf { it > 0 }
    }

    companion object {

        init {
            initIarcKeys(false)
        }

        private lateinit var rating12Level: String

        private lateinit var rating3Level: String

        private lateinit var contextParamName: String

        private lateinit var rating7Level: String

        private lateinit var rating18Level: String

        private lateinit var rating16Level: String

        private lateinit var ratingParamName: String

        private lateinit var idParamName: String

        // Decodes the rating level keys and parameter names.
        @JvmStatic
        fun initIarcKeys(reload: Boolean) {
            // Passing true makes the nested call assign all eight fields first, and the
            // assignments below then overwrite them.
            if (reload) initIarcKeys(false)

            rating12Level = ContentAdvisoryProvider.dE("")
            rating3Level = ContentAdvisoryProvider.dE("")
            contextParamName = ContentAdvisoryProvider.dE("")
            rating7Level = ContentAdvisoryProvider.dE("")
            rating18Level = ContentAdvisoryProvider.dE("")
            rating16Level = ContentAdvisoryProvider.dE("")
            ratingParamName = ContentAdvisoryProvider.dE("")
            idParamName = ContentAdvisoryProvider.dE("")
        }
    }
}
