/*
 * Returns the next input from an input and its result; null stops retrying.
 */
package app.retry;

import androidx.annotation.Nullable;

public interface Combiner<TInput, TResult> {
    @Nullable
    public TInput combine(TInput input, TResult result);
}
