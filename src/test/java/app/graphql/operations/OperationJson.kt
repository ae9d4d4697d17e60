package app.graphql.operations

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.buildJsonMap
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertTrue

/** The "variables" object of the request body the client posts for [op]; each variable must be declared by the document. */
fun <D : Operation.Data> variablesOf(op: Operation<D>): String {
    val names = (buildJsonMap { beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty); endObject() } as Map<*, *>).keys
    names.forEach { assertTrue("document declares \$$it", op.document().contains("\$$it:")) }
    return Regex("\"variables\":(\\{.*?\\}),\"query\"").find(buildJsonString { op.composeJsonRequest(this) })!!.groupValues[1]
}

/** [op]'s data from a server response whose "data" is [data], read through the operation's own adapter. */
fun <D : Operation.Data> dataOf(op: Operation<D>, data: String): D = op.parseJsonResponse("""{"data":$data}""").dataAssertNoErrors
