/*
 * Maps a GRAC rating level to a bundled badge drawable, from the all-ages badge up to the 19
 * badge, and returns null for advisory icons. Its companion assigns the level keys in initGracKeys
 * on first initialization, and getRatingIconResource reads them on each call.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class GRACContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board = AdvisoryBoard.GRAC

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    /**
     * For example, a level equal to rating15Level yields grac_rating_15, while a level matching no
     * key yields -1, which takeIf { it > 0 } turns into null.
     */
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? = when (ratingDetails.ratingLevel) {
        ratingAllLevel -> R.drawable.grac_rating_all
        rating12Level -> R.drawable.grac_rating_12
        rating15Level -> R.drawable.grac_rating_15
        rating18Level -> R.drawable.grac_rating_18
        rating19Level -> R.drawable.grac_rating_19
        else -> -1
    }.takeIf { it > 0 }

    companion object {

        init {
            // Runs before any instance call can read the lateinit keys; a read before assignment
            // would throw UninitializedPropertyAccessException.
            initGracKeys(false)
        }

        private lateinit var ratingAllLevel: String

        private lateinit var rating12Level: String

        private lateinit var rating15Level: String

        private lateinit var idParamName: String

        private lateinit var contextParamName: String

        private lateinit var rating18Level: String

        private lateinit var rating19Level: String

        private lateinit var ratingParamName: String

        // Decodes the rating level keys and parameter names.
        @JvmStatic
        fun initGracKeys(reload: Boolean) {
            if (reload) initGracKeys(false)

            rating15Level = ContentAdvisoryProvider.dE("")
            idParamName = ContentAdvisoryProvider.dE("")
            rating12Level = ContentAdvisoryProvider.dE("")
            contextParamName = ContentAdvisoryProvider.dE("")
            ratingAllLevel = ContentAdvisoryProvider.dE("")
            rating18Level = ContentAdvisoryProvider.dE("")
            rating19Level = ContentAdvisoryProvider.dE("")
            ratingParamName = ContentAdvisoryProvider.dE("")
        }
    }
}
