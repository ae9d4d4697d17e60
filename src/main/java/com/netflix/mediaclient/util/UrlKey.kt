package com.netflix.mediaclient.util

/** Form parameters of a request, by name. */
class UrlKey : LinkedHashMap<String, String>() {
    val fields: Map<String, String> get() = this
}
