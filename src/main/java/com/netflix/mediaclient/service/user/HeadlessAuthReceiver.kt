/*
 * Broadcast receiver that passes each received intent to HeadlessAuthOnReceive.
 */
package com.netflix.mediaclient.service.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HeadlessAuthReceiver(
    private val userAgent: UserAgentImpl2,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The work is launched in the user agent's scope on the IO dispatcher, so onReceive
        // returns without waiting for it.
        userAgent.launch(Dispatchers.IO) {
            HeadlessAuthOnReceive(context, userAgent, intent)()
        }
    }
}
