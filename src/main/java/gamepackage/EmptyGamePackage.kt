/*
 * Declares a singleton object that has no members or state.
 */
package gamepackage

object EmptyGamePackage
