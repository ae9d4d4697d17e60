package app.volley

import android.content.Context
import com.android.volley.toolbox.BaseHttpStack
import com.netflix.android.volley.toolbox.BasicNetwork

/** The SDK's network: the request-queue fork's network over the SDK's HTTP stack. */
class VolleyNetwork(val context: Context, stack: BaseHttpStack) : BasicNetwork(stack)
