package com.netflix.nfgsdk.internal.sdknotification.popup

import android.content.Context
import android.widget.FrameLayout

/** The view of the SDK's in-game notifications, shown in the popup beside the menu button. */
class NotificationsView(context: Context) : FrameLayout(context)
