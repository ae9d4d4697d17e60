package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.gdp.GameDetailActivity

/**
 * Opens what a discovery entity points at: a link, a game's page (its address is one of the SDK's hidden
 * strings, so here it is the game's id alone), or the SDK's details page of a game. Nothing opens when no app handles the address.
 */
object AccessServiceRef {
    private const val TAG = "AccessServiceRef"

    fun openLink(context: Context, url: String, impressionId: Long, title: String?) {
        Log.d(TAG, "open $title ($impressionId)")
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, e, "no app opens $url")
        }
    }

    fun openGame(context: Context, gameId: Int, impressionId: Long, entityId: String) =
        openLink(context, StringDecoder.decode("") + gameId, impressionId, entityId)

    fun openGameWithTracking(context: Context, gameId: Int, impressionId: Long, trackingInfo: TrackingInfo) =
        openLink(context, StringDecoder.decode("") + gameId, impressionId, trackingInfo.toString())

    /** Opens the SDK's game details page of [gameId]. */
    fun openDetails(context: Context, gameId: Int, impressionId: Long, title: String?) {
        Log.d(TAG, "details of $title ($impressionId)")
        context.startActivity(GameDetailActivity.intentFor(context, gameId, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
