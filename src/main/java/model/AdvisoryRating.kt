package model

/** A game's maturity rating from one advisory board, with its descriptor icons. */
data class AdvisoryRating(
    val ratingDescription: String?, val icons: List<Icon?>?, val boardName: String?, val ratingLevel: Int?,
    val maturityRatingIconUrl: String?, val i18nRating: String?, val gamePlayType: String?,
) {
    data class Icon(val iconUrl: String?, val value: Int?)
}
