package app.userinit

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.artwork.ArtworkRequestFactory

/** What the discovery pages fetch with, set by AppInitializer: the user agent, its repository and the artwork request factory. */
class LaunchState {
    var userAgent: UserAgent? = null
    val artworkHolder = ArtworkHolder()

    class ArtworkHolder {
        var repository: GraphQLRepository? = null
        var requestFactory: ArtworkRequestFactory? = null
    }
}
