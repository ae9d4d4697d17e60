/*
 * Holds the outcome of saving a handle: its code, the saved handle and the server's alert. Its
 * accessors are named like those of CheckHandleAvailabilityRequest.Result. The outer class has a
 * private constructor and no instances; only Result is used.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import app.graphql.models.FullHandleValue
import app.identity.autohandle.HandleSaveResultCode

/** The handle save request's result (the request itself is app.identity.SetHandleRequest). */
class SetHandleRequest private constructor() {
    data class Result(val status: HandleSaveResultCode, val savedHandle: FullHandleValue?, val error: AlertFields?) {
        fun resultCode(): HandleSaveResultCode = status

        fun alertFields(): AlertFields? = error
    }
}
