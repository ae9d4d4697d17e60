package com.netflix.mediaclient

/** The SDK's status codes. */
enum class StatusCode { SERVER_ERROR }
