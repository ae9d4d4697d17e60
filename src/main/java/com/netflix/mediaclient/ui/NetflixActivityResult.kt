package com.netflix.mediaclient.ui

/** What a finished SDK screen hands back to the flow that opened it. */
enum class NetflixActivityResult {
    EndUiFlow,
}
