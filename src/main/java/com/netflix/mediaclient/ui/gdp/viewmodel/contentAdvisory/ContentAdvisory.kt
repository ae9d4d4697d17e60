package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/**
 * A game's rating on its page: the board, the rating and its descriptor icons. The page sets only
 * some fields; the names of those it leaves empty follow their places beside the others.
 */
data class ContentAdvisory(
    val ratingDescription: String?,
    val ratingShortDescription: String?,
    override val ratingId: String?,
    override val ratingValue: String?,
    val icons: List<ContentAdvisoryIcon?>?,
    val boardName: String?,
    val advisoryBoard: AdvisoryBoard?,
    override val ratingLevel: String?,
    val maturityRatingIconUrl: String?,
    val ratingSystem: String?,
    val i18nRating: String?,
    val gamePlayType: String?,
    val descriptors: List<String>?,
    val iconWidth: Float,
    val iconHeight: Float,
    val boardIconUrl: String?,
    val advisoryText: String?,
) : RatingDetails

/** One descriptor icon of a rating, with its text. */
data class ContentAdvisoryIcon(val iconUrl: String, val text: String)
