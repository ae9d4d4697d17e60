/*
 * Runs GraphQLRepositoryImpl over an Apollo client whose transport is a lambda, so each test can
 * see the HTTP request the repository sends and choose the response. A hand-written PingQuery with
 * one string field keeps parsing minimal. The tests cover three cases: the request's method,
 * headers and body with the parsed data and trace id; GraphQL errors carried into the response;
 * and a transport exception raised as a network error.
 */
package graphql.artwork

import app.volley.DataRequestSource
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.exception.ApolloNetworkException
import graphqlclient.ApolloClientFactory
import graphqlclient.GraphQlConfig
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class GraphQLRepositoryImplTest {
    /**
     * Data of PingQuery; pong stays null when the response has no pong field.
     */
    class Ping(val pong: String?) : Query.Data

    class PingQuery : Query<Ping> {
        override fun id() = "ping"
        override fun document() = "query Ping { pong }"
        override fun name() = "Ping"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
        override fun rootField() = CompiledField.Builder("data", CompiledStringType).build()
        override fun adapter() = object : Adapter<Ping> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ping {
                var pong: String? = null
                reader.beginObject()
                // Reads the data object member by member, keeping pong and skipping every other
                // member, so extra fields in a response don't break parsing.
                while (reader.hasNext()) if (reader.nextName() == "pong") pong = StringAdapter.fromJson(reader, customScalarAdapters) else reader.skipValue()
                reader.endObject()
                return Ping(pong)
            }
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ping) {}
        }
    }

    /**
     * Each repository gets a client with a test base URL and a DataRequestSource that forwards
     * every HttpRequest to send; the repository's second argument is null.
     */
    private fun repository(send: (HttpRequest) -> HttpResponse) = GraphQLRepositoryImpl(
        ApolloClientFactory(GraphQlConfig("https://graphql.test/", object : DataRequestSource {
            override suspend fun send(request: HttpRequest) = send(request)
        })),
        null,
    )

    /**
     * A 200 response with the given JSON body and an x-netflix-traceid header of t1, which
     * extractTraceId reads back.
     */
    private fun json(body: String) = HttpResponse.Builder(200).body(Buffer().writeUtf8(body)).addHeader("x-netflix-traceid", "t1").build()

    @Test
    fun queryGoesOutAsPostWithProfileHeadersAndItsDataComesBack() = runBlocking {
        var sent: HttpRequest? = null
        // Captures the outgoing request and answers with pong "ok"; the profile guid and request
        // uuid are passed explicitly.
        val response = repository { sent = it; json("""{"data":{"pong":"ok"}}""") }.execute(PingQuery(), "guid1", "uuid1")
        assertEquals("ok", response.data?.pong)
        assertEquals(HttpMethod.Post, sent!!.method)
        // Header names are looked up exactly as written, so any change in their case or spelling
        // fails these checks.
        val headers = sent!!.headers.associate { it.name to it.value }
        assertEquals("guid1", headers["X-Netflix-Internal-Profile-Guid"])
        assertEquals("uuid1", headers["X-Netflix.request.uuid"])
        // NORMAL is expected here, where execute was given no priority.
        assertEquals("NORMAL", headers["X-Netflix-Internal-Volley-Priority"])
        // Writes the request body into a buffer to read it as text; the query document must appear
        // in it.
        val body = Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8()
        assertTrue(body, body.contains("query Ping { pong }"))
        assertEquals("t1", extractTraceId(response))
    }

    @Test
    fun graphQlErrorsReachTheResponseAndPermissionDenialIsSeen() = runBlocking {
        // The data is null, with one error whose extensions.errorType is PERMISSION_DENIED.
        val response = repository {
            json("""{"data":null,"errors":[{"message":"no","extensions":{"errorType":"PERMISSION_DENIED"}}]}""")
        }.execute(PingQuery())
        assertTrue(response.hasErrors())
        assertTrue(hasPermissionDenied(response))
    }

    /**
     * An IOException from the transport surfaces from execute as ApolloNetworkException rather
     * than being returned inside a response.
     */
    @Test(expected = ApolloNetworkException::class)
    fun aFailedSendIsANetworkError() {
        // runBlocking sits inside the test body, so the exception leaves the test method where the
        // expected check sees it.
        runBlocking { repository { throw IOException("offline") }.execute(PingQuery()) }
    }
}
