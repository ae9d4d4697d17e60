package app.context;

import com.apollographql.apollo3.api.ExecutionContext;

import kotlin.jvm.functions.Function2;

/**
 * Every instance reports the same static key; the other four overrides only forward this instance
 * and their arguments to the ExecutionContext.Element.DefaultImpls helpers.
 */
public final class RequestContext implements ExecutionContext.Element {
    public static final RequestKey key = new RequestKey(null);
    @Override
    public final ExecutionContext.Key getKey() {
        return key;
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContext.Key contextKey) {
        return ExecutionContext.Element.DefaultImpls.minusKey(this, contextKey);
    }

    @Override
    public final ExecutionContext.Element get(ExecutionContext.Key contextKey) {
        return ExecutionContext.Element.DefaultImpls.get(this, contextKey);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ExecutionContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return ExecutionContext.Element.DefaultImpls.fold(this, initial, operation);
    }
}
