/*
 * Declares callbacks for an activity's create, start, attach, ready, resume, pause and save-state
 * stages, plus app-level onStart and onStop. Each has an empty default body, so an implementer
 * overrides only the stages it needs.
 */
package app.lifecycle

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface ActivityLifecycleListener {
    @Throws(JSONException::class)
    fun onActivityCreate(activity: NetflixActivity) {
    }

    fun onActivityStart(activity: NetflixActivity) {
    }

    fun onActivityAttached(activity: NetflixActivity) {
    }

    fun onActivityReady(activity: NetflixActivity) {
    }

    fun onActivityResume(
        activity: NetflixActivity,
        bundle: Bundle,
    ) {
    }

    fun onActivityPause(activity: NetflixActivity) {
    }

    fun onActivitySaveState(
        activity: NetflixActivity,
        outState: Bundle?,
    ) {
    }

    fun onStart() {
    }

    fun onStop() {
    }
}
