package app.graphql.requests

import app.graphql.data.GameStatusHolder
import app.graphql.operations.GameStatusQuery
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** Fetches the game's release status, sunset notice and card; an error response throws. */
class FetchGameStatus(private val repository: GraphQLRepository) {
    suspend fun execute(): GameStatusHolder = repository.execute(GameStatusQuery()).dataAssertNoErrors
}
