package app.client

import app.common.CallResult
import com.netflix.games.NetflixResult

/** A game-facing client: hands successful results to a block before returning them. */
interface ClientCore {
    val logger: ClientLogger
    val tag: String

    fun <T> wrapResult(block: T.() -> Unit, result: NetflixResult<T>): NetflixResult<T>

    fun wrapCallResult(callResult: CallResult, block: (Any?) -> Unit): CallResult
}

object ClientCoreUtils {
    fun <T> wrap(core: ClientCore, result: NetflixResult<T>, block: T.() -> Unit): NetflixResult<T> {
        core.logger.log(core.tag, "result $result")
        result.data?.block()
        return result
    }

    fun wrapCall(core: ClientCore, callResult: CallResult, block: (Any?) -> Unit): CallResult {
        if (callResult.failure == null) block(callResult.value)
        return callResult
    }
}
