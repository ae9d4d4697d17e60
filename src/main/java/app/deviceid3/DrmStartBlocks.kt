@file:Suppress("FunctionName")

package app.deviceid3

import kotlinx.coroutines.CoroutineScope

/** The DRM agent's start, run in its scope. */
fun DrmCheckCallback(owner: DrmAgent): suspend CoroutineScope.() -> Unit = { StatusFlowLambda(owner).run() }

/** Waits until no other app holds the device-ID mutex. */
fun DeviceIdTokenLambda(owner: DrmAgent): suspend CoroutineScope.() -> Boolean = { DeviceIdPollLambda(owner).run() }
