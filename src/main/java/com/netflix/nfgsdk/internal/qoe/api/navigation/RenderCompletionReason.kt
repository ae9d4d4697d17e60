package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a screen's first render ended. */
enum class RenderCompletionReason { Success, Failed }
