/*
 * Lists the design system's icons as singleton objects, each carrying its drawable resource id, so
 * callers pick an icon by type and read drawableRes to draw it. The default content description is
 * the object's simple class name, so renaming an object changes what a screen reader says.
 */
package com.netflix.hawkins.consumer.icons

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/** The design system's icons; each one is a drawable (a plain placeholder shape in this build). */
sealed class HawkinsIcon(@DrawableRes val drawableRes: Int) {
    /** What a screen reader says for the icon when the caller gives no label. */
    val contentDescription: String get() = javaClass.simpleName

    /**
     * The description uses the name exactly as written, so this icon is read as "ACCEPT".
     */
    object ACCEPT : HawkinsIcon(R.drawable.hawkins_ic_accept)
    object Account : HawkinsIcon(R.drawable.hawkins_ic_account)
    object AddFriend : HawkinsIcon(R.drawable.hawkins_ic_add_friend)
    object Block : HawkinsIcon(R.drawable.hawkins_ic_block)
    object Cart : HawkinsIcon(R.drawable.hawkins_ic_cart)
    object Check : HawkinsIcon(R.drawable.hawkins_ic_check)
    /**
     * Check and Checkmark are separate objects with separate drawables, as are ChevronDown and
     * ChevronUp.
     */
    object Checkmark : HawkinsIcon(R.drawable.hawkins_ic_checkmark)
    object ChevronDown : HawkinsIcon(R.drawable.hawkins_ic_chevron_down)
    object ChevronUp : HawkinsIcon(R.drawable.hawkins_ic_chevron_up)
    object Close : HawkinsIcon(R.drawable.hawkins_ic_close)
    object CollapsedStateIcon : HawkinsIcon(R.drawable.hawkins_ic_collapsed_state_icon)
    object DECLINE : HawkinsIcon(R.drawable.hawkins_ic_decline)
    /**
     * Multiword names are read unsplit: the default description here is "ErrorGlyph", so pass a
     * label where a spoken phrase matters.
     */
    object ErrorGlyph : HawkinsIcon(R.drawable.hawkins_ic_error_glyph)
    object ExpandedStateIcon : HawkinsIcon(R.drawable.hawkins_ic_expanded_state_icon)
    object Friends : HawkinsIcon(R.drawable.hawkins_ic_friends)
    object GameHandle : HawkinsIcon(R.drawable.hawkins_ic_game_handle)
    object Guidelines : HawkinsIcon(R.drawable.hawkins_ic_guidelines)
    object Handle : HawkinsIcon(R.drawable.hawkins_ic_handle)
    object Help : HawkinsIcon(R.drawable.hawkins_ic_help)
    object InviteFriend : HawkinsIcon(R.drawable.hawkins_ic_invite_friend)
    object MoreOptions : HawkinsIcon(R.drawable.hawkins_ic_more_options)
    object NoInternet : HawkinsIcon(R.drawable.hawkins_ic_no_internet)
    object Person : HawkinsIcon(R.drawable.hawkins_ic_person)
    object RemoveFriend : HawkinsIcon(R.drawable.hawkins_ic_remove_friend)
    object Report : HawkinsIcon(R.drawable.hawkins_ic_report)
    object RetryGlyph : HawkinsIcon(R.drawable.hawkins_ic_retry_glyph)
    object ShareIcon : HawkinsIcon(R.drawable.hawkins_ic_share_icon)
    object SignOut : HawkinsIcon(R.drawable.hawkins_ic_sign_out)
    object Success : HawkinsIcon(R.drawable.hawkins_ic_success)
    object SwitchProfile : HawkinsIcon(R.drawable.hawkins_ic_switch_profile)
}
