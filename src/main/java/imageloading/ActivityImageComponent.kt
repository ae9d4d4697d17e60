package imageloading

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The image component of an activity: Glide requests on the application's lifecycle, so loads never wait on a paused screen. */
class ActivityImageComponent private constructor(private val activity: Activity) : ImageComponent {
    override fun requests(): RequestManager = Glide.with(activity.applicationContext)

    companion object {
        fun forActivity(activity: Activity): Any = ActivityImageComponent(activity)
    }
}
