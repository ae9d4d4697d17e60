package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a screen's render ended, as its navigation-level QoE session records it. */
enum class RenderCompletionReason { Success, Failed }
