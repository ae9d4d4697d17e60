package contract

import android.content.Context
import android.content.Intent

/**
 * Contract for an operation that is started with an [Intent] and whose result is parsed from
 * the returned result code and intent. An implementation may provide a result synchronously,
 * without starting anything.
 *
 * @param I contract request input type
 * @param O contract request output type
 */
internal abstract class ActivityContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * The default null means the intent is always started.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    /**
     * The intent may be null.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * The wrapper tells a null result of O apart from "no synchronous result".
     */
    class SynchronousResult<T>(val value: T)
}
