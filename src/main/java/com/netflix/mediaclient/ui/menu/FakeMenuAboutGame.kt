package com.netflix.mediaclient.ui.menu

/** The About section that the menu's previews show. */
val fakeMenuABoutGame = MenuAboutGame("ESN-PREVIEW", "1.0", "1.0", "1")
