package com.netflix.mediaclient.service.webclient.volley

import app.deviceid3.DrmCallbacks
import app.deviceid3.EndpointResolver
import settings.SettingsAgent
import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/** A plain HTTPS request of the SDK (no MSL); the network agent gives it its agents and endpoint. */
abstract class HttpsVolleyRequest<T>(method: Int) : Request<T>(method), NetflixDataRequest {
    @JvmField var drmCallbacks: DrmCallbacks? = null
    @JvmField var settingsAgent: SettingsAgent? = null
    @JvmField var userAgent: UserAgent? = null
    @JvmField var endpointResolver: EndpointResolver? = null

    open fun setEndpointResolver(resolver: EndpointResolver) {
        endpointResolver = resolver
    }
}
