package app.graphql.requests

import app.graphql.operations.NgpSdkConfigQuery
import app.graphql.types.NgpAndroidSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import model.ClientFeatureConfig

/** Fetches the client configuration for this device; an error response throws. */
class FetchClientConfig(private val deviceInfo: NgpAndroidSdkConfigParams, private val repository: GraphQLRepository) {
    suspend fun execute(): ClientFeatureConfig =
        repository.execute(NgpSdkConfigQuery(deviceInfo)).dataAssertNoErrors.clientFeatureConfig
}
