package com.netflix.mediaclient.ui.gdp

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.RatingDetails
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The game details page draws these icons in its billboard and details rows; this chooses them as those do: ContentAdvisoryProvider.getProvider(board).getRatingIconResource.
@RunWith(RobolectricTestRunner::class)
class ContentAdvisoryTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    // The boards' rating levels and ids are hidden strings, so the first level of each board stands for "".
    private fun rating(level: String?, id: String?) = object : RatingDetails {
        override val ratingLevel = level
        override val ratingId = id
        override val ratingValue: String? = null
    }

    private fun iconOf(boardName: String, rating: RatingDetails) =
        ContentAdvisoryProvider.getProvider(AdvisoryBoard.getAdvisoryBoard(boardName)).getRatingIconResource(context, rating, true)

    @Test
    fun eachCountrysRatingGetsItsBoardsIcon() {
        assertEquals(R.drawable.esrb_rating_e, iconOf("esrb", rating("", null)))
        assertEquals(R.drawable.ca_kmrb_rating_all, iconOf("KMRB", rating(null, "")))
        // A board without its own icons shows the international ones.
        assertEquals(R.drawable.iarc_rating_3, iconOf("PEGI", rating("", null)))
    }

    @Test
    fun aRatingTheBoardDoesNotKnowHasNoIcon() {
        assertNull(iconOf("ESRB", rating("unknown", null)))
        assertNull(iconOf("KMRB", rating("", null)))
    }
}
