/*
 * Resolves an ESRB rating level from ratingDetails to one of five bundled badge drawables, and
 * returns null for any other level and for every advisory-icon request. The level keys live in the
 * companion object, and initEsrbKeys assigns them as soon as the companion is initialized, before
 * any lookup can run.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ESRBContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board = AdvisoryBoard.ESRB

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    /**
     * The when checks its branches in order, so the first key equal to ratingLevel decides the
     * drawable; the -1 fallback becomes null through takeIf.
     */
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? = when (ratingDetails.ratingLevel) {
        ratingELevel -> R.drawable.esrb_rating_e
        ratingE10Level -> R.drawable.esrb_rating_e10
        ratingTLevel -> R.drawable.esrb_rating_t
        ratingMLevel -> R.drawable.esrb_rating_m
        ratingAoLevel -> R.drawable.esrb_rating_ao
        else -> -1
    }.takeIf { it > 0 }

    companion object {

        init {
            initEsrbKeys(false)
        }

        private lateinit var ratingE10Level: String

        private lateinit var ratingELevel: String

        private lateinit var ratingParamName: String

        private lateinit var ratingTLevel: String

        private lateinit var ratingAoLevel: String

        private lateinit var idParamName: String

        private lateinit var contextParamName: String

        private lateinit var ratingMLevel: String

        // Decodes the rating level keys and parameter names.
        @JvmStatic
        fun initEsrbKeys(reload: Boolean) {
            // With reload true, a plain pass runs first, then all eight fields are reassigned,
            // leaving them at the values of the last pass.
            if (reload) initEsrbKeys(false)

            ratingE10Level = ContentAdvisoryProvider.dE("")
            ratingELevel = ContentAdvisoryProvider.dE("")
            ratingParamName = ContentAdvisoryProvider.dE("")
            ratingTLevel = ContentAdvisoryProvider.dE("")
            ratingAoLevel = ContentAdvisoryProvider.dE("")
            idParamName = ContentAdvisoryProvider.dE("")
            contextParamName = ContentAdvisoryProvider.dE("")
            ratingMLevel = ContentAdvisoryProvider.dE("")
        }
    }
}
