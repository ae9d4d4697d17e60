/*
 * Provides the app's network agent. initialize configures stream throttling from a stored
 * bandwidth, builds the GraphQL repository, registers a ReadyHandler with the license agent, and
 * starts the dispatchers of a RequestQueue before reporting success. enqueue routes each request
 * by type: MSL requests wait in pendingRequests until the license agent is ready, are checked
 * against its licenses, and are wired to its session, user agent and credential registry. HTTPS
 * requests get a retry policy plus the DRM, settings and user agents. send wraps Apollo HTTP
 * requests in the MSL path and suspends until a result arrives.
 */
package app.volley

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.netflix.android.volley.CacheDispatcher
import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.ExecutorDelivery
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import settings.SettingsAgent
import app.drm.cipher.ClientConfig
import app.drm.cipher.MslLicenseAgent
import app.http.VolleyHurlStack
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import app.deviceid3.DrmCallbacks
import app.deviceid3.EndpointResolver
import app.config.DefaultVolleyConfig
import app.config.DispatcherFactory
import app.config.VolleyConfig
import status.StatusCodes
import app.bandwidth.BandwidthConfig
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.min
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

class VolleyAgent(
    clientContext: PlatformClientContext, list: List<*>,
    private val repositoryFactory: Function2<EndpointResolver, VolleyAgent, GraphQLRepository>,
    config: DefaultVolleyConfig) : AgentBase(clientContext, list),
    NetworkAgent, DataRequestSource {
    /**
     * The RequestNames object itself, passed to describe when requests are labelled in log lines.
     */
    private val helper = RequestNames
    /**
     * Stays null until initialize calls repositoryFactory, so getGraphQLRepository throws before
     * then.
     */
    private var repository: GraphQLRepository? = null
    var requestQueue: RequestQueue? = null
        private set
    override val config: VolleyConfig
    /**
     * Initial timeout in milliseconds handed to DefaultRetryPolicy for each HTTPS request.
     */
    private val timeoutMs = 10000
    override val storage: EndpointResolver =
        EndpointResolver(
            clientContext
        )

    /** MSL requests waiting for the license agent to become ready. */
    val pendingRequests: MutableList<MSLVolleyRequest<*>?>

    private val agentName: String
    private val readyHandler: ReadyHandler

    init {
        // A synchronized wrapper, so ReadyHandler.onFailed can lock on the list while enqueue adds
        // to it from another thread.
        pendingRequests = Collections.synchronizedList(ArrayList())
        agentName = RequestNames.decrypt("")
        // Created here so it already exists when initialize registers it with the license agent.
        readyHandler = ReadyHandler(this)
        this.config = config
    }

    /**
     * Gets the GraphQL repository.
     */
    override fun getGraphQLRepository(): GraphQLRepository {
        if (repository != null) {
            return repository!!
        }
        throw IllegalStateException(RequestNames.decrypt(""))
    }

    override fun initialize() {
        Log.debug(RequestNames.decrypt(""), RequestNames.decrypt(""))
        // When Build.FINGERPRINT equals the decrypted value, the whole throttling setup is skipped
        // and ControlledInputStream keeps whatever values it already had.
        if (TextUtils.equals(
                RequestNames.decrypt(""),
                Build.FINGERPRINT
            )
        ) {
        } else {
            Log.debug(RequestNames.decrypt(""), RequestNames.decrypt(""))
            BasicNetwork.c = true
            val context = platformContext.getAndroidContext()
            val key = RequestNames.decrypt("")
            val parser = BandwidthConfig.DEFAULT
            // The stored preference defaults to 0 and goes through BandwidthConfig.DEFAULT.resolve
            // twice: the value of the first result is resolved again, and its bandwidth is read.
            val bytes: Long = parser.resolve(
                parser.resolve(
                    PreferenceStore.read(
                        context, key, 0
                    )
                ).value
            ).bandwidth
            Log.debug(
                RequestNames.decrypt(""),
                RequestNames.decrypt("") + bytes
            )
            // Read rate limits derived from the stored bandwidth
            if (bytes != -1L) {
                // With bytes = 8,000,000, b becomes 1,000,000 and c becomes 1,000,000 * 25 / 1000
                // = 25,000. Multiplying before dividing keeps small values from truncating early:
                // 100 gives 2, where dividing first would give 0.
                val streamBufferCapacity: Long = bytes / 8
                ControlledInputStream.b = streamBufferCapacity
                ControlledInputStream.c =
                    (streamBufferCapacity * 25) / TimeUnit.SECONDS.toMillis(1)
            } else {
                // On -1 only b is reset; c keeps its previous value.
                ControlledInputStream.b = -1
            }
        }
        // The factory receives this agent's EndpointResolver and the agent itself.
        repository = repositoryFactory.invoke(storage, this)
        // Registering readyHandler here is what lets MSL requests held by enqueue be replayed or
        // failed later, when the license agent finishes starting.
        val licenseAgent: ClientConfig = (getServiceLocator() as ServiceLocator).getAgent(
            ClientConfig::class.java
        )!! as ClientConfig
        (licenseAgent as AgentBase).addListener(readyHandler)
        Log.debug(RequestNames.decrypt(""), RequestNames.decrypt(""))
        // The HTTP stack of the network is built with this agent's VolleyConfig.
        val network = VolleyNetwork(
            platformContext.getAndroidContext(),
            VolleyHurlStack(platformContext.getAndroidContext(), config)
        )
        // NoCache means no response is served from a cache. ExecutorDelivery on a main-looper
        // Handler posts results to the main thread.
        val queue = RequestQueue(
            NoCache(), network, ExecutorDelivery(
                Handler(Looper.getMainLooper())
            ), DispatcherFactory()
        )
        // Stop any running dispatchers before starting new ones
        val runningCacheDispatcher = queue.j
        // A CacheDispatcher already stored in j has e set and is interrupted before it is
        // replaced.
        if (runningCacheDispatcher != null) {
            runningCacheDispatcher.e = true
            runningCacheDispatcher.interrupt()
        }
        // Each existing entry of i has a() called on it before its slot is overwritten below.
        for (dispatcher in queue.i) {
            dispatcher?.a()
        }
        // The new CacheDispatcher is built from the queue's d, e, f and h, and is stored in j
        // before it starts.
        val cacheDispatcher = CacheDispatcher(queue.d, queue.e, queue.f, queue.h)
        queue.j = cacheDispatcher
        cacheDispatcher.start()
        // Each slot gets the prefix plus its index: with l equal to "net", slot 2 receives "net2";
        // without l it receives "2".
        val namePrefix = if (queue.l != null) "${queue.l}" else ""
        for (index in queue.i.indices) {
            val dispatcher = queue.k.a(queue.e, queue.g, queue.f, queue.h, namePrefix + index)
            queue.i[index] = dispatcher
            dispatcher.start()
        }
        requestQueue = queue
        Log.debug(RequestNames.decrypt(""), RequestNames.decrypt(""))
        // Reported only after requestQueue is assigned, because enqueue dereferences it with !!.
        initCompleted(StatusCodes.OK)
    }

    /**
     * Enqueues a request for execution.
     *
     * @param request The request to enqueue
     * @return false if the request is null, was deferred or is not allowed
     */
    @Synchronized
    override fun enqueue(request: NetflixDataRequest?): Boolean {
        // A null request is logged and refused rather than thrown on.
        if (request == null) {
            Log.warn(RequestNames.decrypt(""), RequestNames.decrypt(""))
            return false
        }
        if (request is MSLVolleyRequest<*>) {
            val mslRequest: MSLVolleyRequest<*> = request
            val clientConfig: ClientConfig = ((getServiceLocator() as ServiceLocator).getAgent(
                ClientConfig::class.java
            ) as ClientConfig?)!!
            // While the license agent is not ready, the request is held. If that agent's init has
            // already ended in error, onFailed runs at once: this request and every other held one
            // receive a StatusCodeError, and the list is cleared.
            if (!(clientConfig as AgentBase).isReady()) {
                Log.warn(RequestNames.decrypt(""), RequestNames.decrypt(""))
                pendingRequests.add(mslRequest)
                if ((clientConfig as AgentBase).initStatus?.isError == true) readyHandler.onFailed()
                return false
            }
            Log.debug(
                RequestNames.decrypt(""),
                RequestNames.decrypt("") + RequestNames.describe(helper, mslRequest) + RequestNames.decrypt("")
            )
            // Only Apollo MSL requests are checked. An exception while reading their headers
            // leaves headerValue null, which lets the request through.
            val headerValue: String?
            if (mslRequest is NetflixApolloMslVolleyRequest) {
                headerValue = try {
                    mslRequest.getHeaders()[RequestNames.decrypt("")] as String?
                } catch (e: Exception) {
                    null
                }
            } else {
                headerValue = null
            }
            // A non-empty header value that the license agent holds no license for drops the
            // request, without queueing it or delivering an error.
            if (headerValue != null && headerValue.length != 0 &&
                !(clientConfig as MslLicenseAgent).hasLicenseFor(headerValue)
            ) {
                return false
            }
            val licenseAgent: MslLicenseAgent = clientConfig as MslLicenseAgent
            // return@configure leaves only this block. If reading the session throws, the request
            // is still queued below, just without the rest of the setup.
            run configure@{
                try {
                    mslRequest.responseHelper = licenseAgent.session
                } catch (e2: Throwable) {
                    Log.debugThrowable(
                        RequestNames.decrypt(""),
                        e2,
                        RequestNames.decrypt(""),
                        arrayOfNulls<Any>(0)
                    )
                    return@configure
                }
                val drmCallbacks: DrmCallbacks = licenseAgent.settingsAgent
                // mslStore is the NetworkAgent registered in the license agent's service locator.
                mslRequest.mslStore = (licenseAgent.getServiceLocator() as ServiceLocator).getAgent(
                    NetworkAgent::class.java
                )!! as NetworkAgent
                // onRequestReady runs before cookieStore, userAgent, errorHandler and context are
                // set. buildHeaders runs after context is set but before handler is.
                mslRequest.onRequestReady()
                mslRequest.cookieStore = licenseAgent.settingsAgent
                mslRequest.userAgent = licenseAgent.userAgent
                mslRequest.errorHandler = licenseAgent
                mslRequest.context = licenseAgent.appContext
                mslRequest.buildHeaders()
                mslRequest.handler = licenseAgent.mainHandler
                val agentTimeoutMs: Int = ((licenseAgent.getServiceLocator() as ServiceLocator).getAgent(
                    NetworkAgent::class.java
                )!! as NetworkAgent as VolleyAgent).timeoutMs
                val credentialMsg = RequestNames.decrypt("")
                if (mslRequest is NetflixApolloMslVolleyRequest) {
                    try {
                        val headers = mslRequest.getHeaders()
                        // The header value selects a user credential registry. The header is then
                        // cut to its first five characters: "abcdefgh" becomes "abcde", while
                        // "abc" stays "abc".
                        val credentialKey: String? = headers[RequestNames.decrypt("")] as String?
                        Log.debug(
                            RequestNames.decrypt(""),
                            credentialMsg + credentialKey
                        )
                        if (!StringUtils.isEmpty(credentialKey)) {
                            mslRequest.credentialRegistry =
                                licenseAgent.userAgent.getMSLUserCredentialRegistry(credentialKey)
                            headers[RequestNames.decrypt("")] =
                                credentialKey!!.substring(
                                    0,
                                    min(credentialKey.length, 5)
                                )
                        }
                    } catch (e: Exception) {
                        // A failure here is only logged, and the request keeps whatever registry
                        // it already had.
                        Log.error(
                            RequestNames.decrypt(""),
                            RequestNames.decrypt("")
                        )
                    }
                }
                // If no header chose a registry, the user agent's default registry is used;
                // otherwise the chosen one is logged along with the license agent's name.
                if (mslRequest.credentialRegistry == null) {
                    mslRequest.credentialRegistry = licenseAgent.userAgent.getMSLUserCredentialRegistry()
                } else {
                    Log.debug(
                        RequestNames.decrypt(""),
                        RequestNames.decrypt("") + licenseAgent.agentName + RequestNames.decrypt("")
                                + mslRequest.credentialRegistry
                    )
                }
            }
            // Reached after configuration whether or not the session step succeeded.
            requestQueue!!.a(mslRequest)
            return true
        } else if (request is HttpsVolleyRequest<*>) {
            val msg = RequestNames.decrypt("") + RequestNames.describe(helper, request) + RequestNames.decrypt("")
            Log.debug(RequestNames.decrypt(""), msg)
            // Each lookup is cast to a nullable type, so a null result is passed on to the request
            // as null.
            val drmCallbacks = (getServiceLocator() as ServiceLocator).getAgent(
                DrmCallbacks::class.java
            ) as DrmCallbacks?
            val settingsAgent = (getServiceLocator() as ServiceLocator).getAgent(
                SettingsAgent::class.java
            ) as SettingsAgent?
            val userAgent = (getServiceLocator() as ServiceLocator).getAgent(
                UserAgent::class.java
            ) as UserAgent?
            val timeout = timeoutMs
            val timeoutMsg = RequestNames.decrypt("") + timeout + RequestNames.decrypt("")
            Log.debug(RequestNames.decrypt(""), timeoutMsg)
            // With timeoutMs at 10000, the policy starts at 10000 ms; 2500 is used only for a zero
            // or negative value.
            var homeDataSuccessCount = timeout
            if (timeout <= 0) {
                homeDataSuccessCount = 2500
            }
            request.l = DefaultRetryPolicy(homeDataSuccessCount, 1.0f)
            request.drmCallbacks = drmCallbacks
            request.settingsAgent = settingsAgent
            request.userAgent = userAgent
            // The same EndpointResolver given to the GraphQL repository is shared with every HTTPS
            // request.
            request.setEndpointResolver(storage)
            requestQueue!!.a(request)
            return true
        } else {
            // A request that is neither an MSL nor an HTTPS volley request throws, with its class
            // name in the message.
            throw IllegalStateException(RequestNames.decrypt("") + request.javaClass.simpleName)
        }
    }

    override fun getAgentName(): String {
        return agentName
    }

    /** Sends an Apollo GraphQL request as an MSL request; one that the queue drops, or that waited for an MSL client that failed to start, fails. */
    override suspend fun send(request: HttpRequest): HttpResponse {
        val mslRequest = NetflixApolloMslVolleyRequest(request)
        // A false result for a request still in pendingRequests only means it was deferred, so the
        // call waits for ReadyHandler to replay it. Requests that were refused, dropped, or
        // already failed and removed from the list are failed here before awaiting.
        if (!enqueue(mslRequest) && !pendingRequests.contains(mslRequest)) mslRequest.fail("request not allowed")
        return mslRequest.result.await()
    }
}
