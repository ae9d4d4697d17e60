/*
 * Shares outline providers across views and installs them with clipping turned on. Each provider
 * is stored under a string key built from the settings it was made with.
 */
package app.viewutil

import android.view.View
import android.view.ViewOutlineProvider

object OutlineCache {
    val cache: LinkedHashMap<String, ViewOutlineProvider> = LinkedHashMap()

    fun applyClipRadius(view: View, clipRadius: Int) {
        var outline : ViewOutlineProvider? = null

        // A radius of 0 or less leaves outline null, which removes the view's outline provider;
        // clipToOutline is left as it was.
        if (clipRadius > 0) {
            val key = buildCacheKey(clipRadius, false)
            outline = cache.getOrElse(key) { PaddedOutlineProvider(false, clipRadius, false) }
            cache[key] = outline
            view.clipToOutline = true
        }

        view.outlineProvider = outline
    }

    /**
     * Applies rounded corner clipping to the given view using the outline provider.
     */
    fun applyRoundedClip(view: View) {
        val key = buildCacheKey(isRounded = true)

        val outline = cache.getOrElse(key) { RoundedOutlineProvider() }
        cache[key] = outline

        view.clipToOutline = true
        view.outlineProvider = outline
    }


    fun buildCacheKey(padRadius: Int? = null, top: Boolean? = null, isRounded: Boolean? = null) : String {
        // Concatenates the nullable arguments, so a radius of 12 gives "12falsenull" and the
        // rounded key is "nullnulltrue".
        return "$padRadius$top$isRounded"
    }

}
