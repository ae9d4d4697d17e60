/*
 * Picks a bundled rating badge drawable for the ES advisory board from a title's rating level, and
 * never supplies advisory icons. The companion fills its level keys through initEsKeys when the
 * class loads, and getRatingIconResource compares ratingDetails.ratingLevel against them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board: AdvisoryBoard = AdvisoryBoard.ES

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    /**
     * A level that matches no key falls to -1, which takeIf turns into null; context and small do
     * not affect the result.
     */
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? = when (ratingDetails.ratingLevel) {
        rating0Level -> R.drawable.ca_es_ratings_0
        rating7Level -> R.drawable.ca_es_ratings_7
        rating12Level -> R.drawable.ca_es_ratings_12
        rating16Level -> R.drawable.ca_es_ratings_16
        rating18Level -> R.drawable.ca_es_ratings_18
        else -> -1
    }.takeIf { it > 0 }

    companion object {

        /**
         * These lateinit fields have no initializers, so the values set here are not overwritten
         * later in the companion's text-order initialization.
         */
        init {
            initEsKeys(false)
        }

        private lateinit var ratingParamName: String

        private lateinit var rating0Level: String

        private lateinit var rating7Level: String

        private lateinit var rating12Level: String

        private lateinit var rating16Level: String

        private lateinit var rating18Level: String

        private lateinit var idParamName: String

        private lateinit var contextParamName: String

        // Decodes the rating level keys and parameter names.
        @JvmStatic
        fun initEsKeys(reload: Boolean) {
            // When reload is true, the nested call assigns every field first and the lines below
            // then assign them again.
            if (reload) initEsKeys(false)

            ratingParamName = ContentAdvisoryProvider.dE("")
            rating12Level = ContentAdvisoryProvider.dE("")
            rating16Level = ContentAdvisoryProvider.dE("")
            rating7Level = ContentAdvisoryProvider.dE("")
            idParamName = ContentAdvisoryProvider.dE("")
            rating18Level = ContentAdvisoryProvider.dE("")
            rating0Level = ContentAdvisoryProvider.dE("")
            contextParamName = ContentAdvisoryProvider.dE("")
        }
    }
}
