/*
 * Declares the log tag and the argument key used for constraint tracking, plus two private helpers
 * that complete a result future, one with failure and the other with retry.
 */
package app.work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

internal val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

private fun queriesNetworkState(capabilities: SettableFuture<ListenableWorker.Result>) =
    capabilities.set(ListenableWorker.Result.failure())

private fun queriesChargingState(capabilities: SettableFuture<ListenableWorker.Result>) =
    capabilities.set(ListenableWorker.Result.retry())
