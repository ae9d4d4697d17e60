/*
 * Lets suspending code await NgpLoginConfigCallback by resuming the held continuation with the
 * result. Both outcomes resume normally and never with an exception, so the awaiting code must
 * read the status inside the LoginConfigResult to tell failure from success.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CancellableContinuation
import status.StatusCodes

/**
 * Resumes [continuation] with the outcome of a login config request, so that the
 * callback-based NgpLoginConfigCallback can be awaited from suspending code.
 */
internal class LoginConfigResultCallback(
    private val continuation: CancellableContinuation<LoginConfigResult>
) : UserAgent.NgpLoginConfigCallback {
    /**
     * On failure the result carries the given Status and null data, so a null data field goes with
     * a non-OK status here.
     */
    override fun onLoginConfigFail(res: Status) {
        continuation.resumeWith(
            Result.success(
                LoginConfigResult(
                    status = res,
                    data = null
                )
            )
        )
    }

    /**
     * On success the status is always OK and the query response is passed through as the data.
     */
    override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
        continuation.resumeWith(
            Result.success(
                LoginConfigResult(
                    status = StatusCodes.OK,
                    data = response
                )
            )
        )
    }
}
