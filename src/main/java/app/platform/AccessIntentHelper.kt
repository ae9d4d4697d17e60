package app.platform

import android.content.Intent
import com.netflix.mediaclient.Log

/** Looks at the intent of the activity in front before the access UI runs. */
object AccessIntentHelper {
    fun handleIntent(intent: Intent?) {
        Log.d("nf_AccessServiceImpl", "handleIntent $intent")
    }
}
