package imageloading

import com.bumptech.glide.RequestManager

/** The activity-bound component the image repository loads through. */
interface ImageComponent {
    fun requests(): RequestManager
}
