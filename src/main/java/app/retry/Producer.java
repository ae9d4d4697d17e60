package app.retry;

/** Makes a result from an input; may throw. */
public interface Producer<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
