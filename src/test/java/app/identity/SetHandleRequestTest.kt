/*
 * Checks how SetHandleRequest turns the server's answer to a handle save into a result. Each
 * setHandle call wires a fresh ServiceLocator. An agent whose GraphQL repository replies with the
 * given body is registered first. The UserAgentImpl2 is then built on the same locator, registered
 * and started, and the request for "Player1" runs on it. A moderation error keeps the server's
 * alert and saves no handle, while an UNAVAILABLE error comes back as its own result code.
 */
package app.identity

import app.identity.autohandle.HandleSaveResultCode
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AnsweringRepository

@RunWith(RobolectricTestRunner::class)
class SetHandleRequestTest {
    /** The network side: the agent whose repository answers every operation with [body] as the server's response. */
    private class Answering(context: PlatformClientContext, body: String) : AgentBase(context, emptyList<Any>()) {
        /**
         * Built once per agent, so every request this agent serves gets the same canned body.
         */
        private val repository = AnsweringRepository(body)
        override fun getAgentName() = "answering"
        override fun getGraphQLRepository(): GraphQLRepository = repository
    }

    private fun setHandle(body: String) = runBlocking {
        val context = PlatformClientContext(RuntimeEnvironment.getApplication())
        val locator = ServiceLocator()
        locator.register(Answering(context, body))
        val agent = UserAgentImpl2(context, locator)
        locator.register(agent)
        agent.startAgent(locator)
        SetHandleRequest(agent, "Player1").execute()
    }

    @Test
    fun moderationErrorCarriesTheServersAlertAndUnavailableServiceIsToldApart() {
        val moderated = setHandle("""{"data":{"upiSetHandle":{"__typename":"UPIHandleModerationError","alert":{"__typename":"AlertDialog",
            "title":{"text":"Not allowed"},"message":{"text":"Pick another"},"errorCode":"M1","button":null}}}}""")
        assertEquals(HandleSaveResultCode.ModerationError, moderated.status)
        assertNull(moderated.savedHandle)
        assertEquals("M1", moderated.error!!.errorCode)

        // GraphQL errors with no data: the errorType extension UNAVAILABLE is what leads to
        // ServerUnavailableError here.
        val unavailable = setHandle("""{"data":null,"errors":[{"message":"down","extensions":{"errorType":"UNAVAILABLE"}}]}""")
        assertEquals(HandleSaveResultCode.ServerUnavailableError, unavailable.status)
    }
}
