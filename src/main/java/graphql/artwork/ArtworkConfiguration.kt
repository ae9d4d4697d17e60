/*
 * Holds the image resolution class used to size artwork requests.
 */
package graphql.artwork

import artwork.ArtworkSource
import com.netflix.mediaclient.util.ImageResolutionClass

class ArtworkConfiguration(
    val imageResolutionClass: ImageResolutionClass,
) : ArtworkSource
