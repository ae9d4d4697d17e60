/*
 * DSL marker for InitializerBuilder; it stops implicit use of outer receivers inside nested
 * builder lambdas.
 */
package app.resources4

@DslMarker
annotation class InitializerDsl
