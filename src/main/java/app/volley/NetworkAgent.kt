package app.volley

/** The network agent (VolleyAgent) as the license agent and the MSL requests find it. */
interface NetworkAgent : NetworkClient
