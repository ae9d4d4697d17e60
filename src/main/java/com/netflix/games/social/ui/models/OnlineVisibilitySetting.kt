package com.netflix.games.social.ui.models

import app.graphql.types.ScopeValue

/** Who sees the game the player plays: the player's "GAME_PRESENCE" privacy setting, by its scope. */
enum class OnlineVisibilitySetting(val scope: ScopeValue) {
    ONLY_FRIENDS(ScopeValue.ONLY_FRIENDS),
    ONLY_YOU(ScopeValue.ONLY_YOU);

    companion object {
        /** The menu's names for the two: the game title shows to friends, or it is hidden. */
        val GAME_TITLE_VISIBLE = ONLY_FRIENDS
        val GAME_TITLE_HIDDEN = ONLY_YOU

        fun of(scope: ScopeValue?): OnlineVisibilitySetting? = entries.firstOrNull { it.scope == scope }
    }
}
