package app.context;

import com.apollographql.apollo3.api.h0_2;

import kotlin.jvm.functions.Function2;

/**
 * Every instance reports the same static key; the other four overrides only forward this instance
 * and their arguments to the h0_2.c_2.a_2 helpers.
 */
public final class RequestContext implements h0_2.c_2 {
    public static final RequestKey key = new RequestKey(null);
    @Override
    public final h0_2.d_2 getKey() {
        return key;
    }

    @Override
    public final h0_2 a(h0_2.d_2 contextKey) {
        return h0_2.c_2.a_2.c(this, contextKey);
    }

    @Override
    public final h0_2.c_2 b(h0_2.d_2 contextKey) {
        return h0_2.c_2.a_2.b(this, contextKey);
    }

    @Override
    public final h0_2 c(h0_2 context) {
        return h0_2.c_2.a_2.d(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return h0_2.c_2.a_2.a(this, initial, operation);
    }
}
