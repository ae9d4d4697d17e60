package com.netflix.cl.model.context

/** Client-logging context: the device's ESN. */
data class Esn(val esn: String?)
