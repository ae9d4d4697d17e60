package app.client

import app.common.CallResult
import com.netflix.games.NetflixResult

/** A game-facing client: hands successful results to a block before returning them. */
interface ClientCore {
    val logger: ClientLogger
    val tag: String

    /** The client's name in its log. */
    val name: String get() = tag

    fun <T> wrapResult(block: T.() -> Unit, result: NetflixResult<T>): NetflixResult<T> = ClientCoreUtils.wrap(this, result, block)

    fun wrapCallResult(callResult: CallResult, block: (Any?) -> Unit): CallResult = ClientCoreUtils.wrapCall(this, callResult, block)
}

/** Logs a client's message under its tag. */
fun ClientCore.logMessage(message: String) = logger.log(tag, message)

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
