/*
 * Wraps an optional FullHandleValue; UpiSetHandle uses it as its success payload.
 */
package app.graphql.models

data class Handle(val handle: FullHandleValue?)
