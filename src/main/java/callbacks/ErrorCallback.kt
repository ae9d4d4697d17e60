package callbacks

import com.netflix.mediaclient.android.app.Status

/** The end of the DRM session's start: an error status, done, or no result. */
interface ErrorCallback {
    fun onStatus(res: Status)

    fun onComplete()

    fun onError()
}
