package apollo.client

import com.apollographql.apollo3.api.c_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.w0_2

import kotlinx.coroutines.flow.i_2

interface ApolloRequestExecutor {

    /**
     * Responses are delivered as a flow that the caller collects.
     */
    fun <D : w0_2.a_2> execute(request: c_2<D>): i_2<d_2<D>>

    fun dispose()

}
