package app.immutable

/** A read-only view of [impl]: every Collection member reads through to it. */
internal abstract class ImmutableCollectionBase<out E>(impl: Collection<E>) : Collection<E> by impl
