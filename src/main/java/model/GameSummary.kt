package model

/** The game detail page's summary fragment: title, long synopsis, genres and the content advisory's rating. */
data class GameSummary(val title: String?, val synopsis: Synopsis, val genres: List<Genre?>?, val contentAdvisory: ContentAdvisory) {
    data class Synopsis(val longDescription: Text?)

    data class Text(val text: String?)

    data class Genre(val name: String?)

    data class ContentAdvisory(val rating: AdvisoryRating?)
}
