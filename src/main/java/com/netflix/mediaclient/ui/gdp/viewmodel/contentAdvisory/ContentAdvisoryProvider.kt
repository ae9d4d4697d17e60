package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** Chooses the icons of a rating by its board. */
object ContentAdvisoryProvider {
    /** The boards' hidden-string decoder; with no key it returns its input. */
    @JvmStatic
    fun dE(value: String): String = value

    /** The board's icon provider; a rating of no known board gets the international (IARC) icons. */
    @JvmStatic
    fun getProvider(board: AdvisoryBoard?): CountryContentAdvisoryProvider = when (board) {
        AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
        AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider()
        AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
        AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
        AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
        AdvisoryBoard.GRAC -> GRACContentAdvisoryProvider()
        AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
        AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
        AdvisoryBoard.IARC, null -> IARCContentAdvisoryProvider()
    }
}
