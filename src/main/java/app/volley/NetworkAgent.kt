package app.volley

import app.config.VolleyConfig
import app.deviceid3.EndpointResolver

/** The network agent (VolleyAgent) as the license agent and the MSL requests find it. */
interface NetworkAgent : NetworkClient {
    /** Where the agent sends its requests. */
    val storage: EndpointResolver

    /** The transport settings. */
    val config: VolleyConfig
}
