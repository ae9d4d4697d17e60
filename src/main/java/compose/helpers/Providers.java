/*
 * Three lazily built instances, each made by its own factory method the first time the matching
 * Lazy's getValue runs.
 */
package compose.helpers;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.semantics.SemanticsStore;
import app.serverlist.ServerPageRenderer;
import app.util.RememberLoadingStateKt;

public abstract class Providers {

	/**
	 * The default lazy mode is synchronized, so concurrent first reads share one instance.
	 */
	public static final Lazy layoutState = LazyKt.lazy(Providers::createLayoutState);

	public static final Lazy semantics = LazyKt.lazy(Providers::createSemantics);
	public static final Lazy modifierScope = LazyKt.lazy(Providers::createModifierScope);

	/**
	 * Calling a factory directly bypasses the Lazy and returns a new object on every call.
	 */
	public static final SemanticsStore createSemantics() {
		return new SemanticsStore();
	}

	public static final RememberLoadingStateKt createLayoutState() {
		return new RememberLoadingStateKt();
	}

	public static final ServerPageRenderer createModifierScope() {
		return new ServerPageRenderer();
	}
}
