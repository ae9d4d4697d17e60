/*
 * Continuation state object for a suspend call in AuthTokenSource.fetchToken: on resume it stores
 * the result, sets the sign bit of authTokenSourceValue, and calls fetchToken again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.social

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RetryContinuation(
    private val authTokenSource: AuthTokenSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var result: Any? = null
    public var authTokenSourceValue: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        authTokenSourceValue = authTokenSourceValue or Integer.MIN_VALUE
        return authTokenSource.fetchToken(this)
    }
}
