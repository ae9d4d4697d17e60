package app.context

import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.http.HttpMethod

/** The HTTP methods the client uses for queries and for mutations. */
class HttpMethodOption(val queryMethod: HttpMethod, val mutationMethod: HttpMethod) : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*> get() = Key

    companion object Key : ExecutionContext.Key<HttpMethodOption>
}
