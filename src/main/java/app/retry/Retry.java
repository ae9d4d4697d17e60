/*
 * Runs a producer repeatedly, letting a combiner derive each next input until it returns null or
 * attempts run out.
 */
package app.retry;

public final class Retry {
    private Retry() {
    }

    public static <TInput, TResult, TException extends Throwable> TResult applyRepeatedly(int maxCount, TInput initialInput, Producer<TInput, TResult, TException> producer, Combiner<TInput, TResult> combiner) throws TException {
        // Below 1, the producer runs once and the combiner is skipped.
        if (maxCount < 1) {
            return producer.apply(initialInput);
        }
        TInput currentInput = initialInput;
        do {
            TResult result = producer.apply(currentInput);
            TInput combinedInput = combiner.combine(currentInput, result);
            if (combinedInput == null) return result;
            // For example, maxCount 3 allows three producer calls, returning the third result.
            if (--maxCount >= 1) {
                currentInput = combinedInput;
                continue;
            }
            return result;
        } while (true);
    }
}
