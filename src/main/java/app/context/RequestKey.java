/*
 * Identifies RequestContext entries in an Apollo ExecutionContext; it holds no fields, and its
 * constructor ignores its marker argument.
 */
package app.context;

import com.apollographql.apollo3.api.ExecutionContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The execution-context key of {@link RequestContext}. */
public final class RequestKey implements ExecutionContext.Key<RequestContext> {
    public RequestKey(DefaultConstructorMarker marker) {
    }
}
