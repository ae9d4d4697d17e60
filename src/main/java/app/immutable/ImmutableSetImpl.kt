/*
 * Exposes a given Set as an ImmutableSet through ImmutableCollectionBase.
 */
package app.immutable

import kotlinx.collections.immutable.ImmutableSet

internal class ImmutableSetImpl<out E>(impl: Set<E>) : ImmutableCollectionBase<E>(impl), ImmutableSet<E>
