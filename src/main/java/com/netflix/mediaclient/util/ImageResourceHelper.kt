package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.nfgsdk.R

/** The drawable that the menus show as the maker's logo. */
object ImageResourceHelper {
    @Suppress("UNUSED_PARAMETER")
    fun getImageResource(context: Context): Int = R.drawable.menu_logo
}
