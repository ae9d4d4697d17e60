package com.netflix.games.player.access

/** Where the access button is shown. */
enum class Location { TopRight, BottomLeft, BottomRight }
