package model

/** The client configuration's QoE sampling values. */
data class AndroidSdkConfig(
    val first: Int?,
    val second: Int?,
    val third: Int?,
    val fourth: Int?,
    val fifth: Int?,
    val sixth: Int?,
)
