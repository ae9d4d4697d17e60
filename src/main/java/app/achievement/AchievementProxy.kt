package app.achievement

import android.content.Context

/** The platform's achievements feature: its UI agent ([client]), started with the signed-in user by AppInitializer. */
class AchievementProxy(context: Context) {
    val client: AchievementUiAgentImpl? = AchievementUiAgentImpl(context)
}
