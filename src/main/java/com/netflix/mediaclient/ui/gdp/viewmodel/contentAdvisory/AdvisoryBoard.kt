package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The rating boards whose ratings the game details page shows with their own icons. */
enum class AdvisoryBoard {
    ACB, BRAZIL, BR_PLAY, ES, ESRB, GRAC, IARC, KMRB, KFCB;

    companion object {
        /** The board of a rating's board name, or null for a board without its own icons. */
        @JvmStatic
        fun getAdvisoryBoard(name: String): AdvisoryBoard? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
