package app.retry;

import androidx.annotation.p0_2;

/**
 * Returning null makes Retry.applyRepeatedly stop and return the current result.
 */
public interface Combiner<TInput, TResult> {
    @p0_2
    public TInput combine(TInput input, TResult result);
}
