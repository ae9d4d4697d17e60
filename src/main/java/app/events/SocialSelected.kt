/*
 * Carries a social selection; the parent view may be null, the app view may not.
 */
package app.events

import com.netflix.cl.model.AppView

data class SocialSelected(
    val parentView: AppView?,
    val appView: AppView
) : ClPromptEvent
