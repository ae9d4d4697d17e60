/*
 * Holds one game package name; only same-module code can construct it.
 */
package gamepackage

class GamePackageInfo internal constructor(
    val gamePackageName: String,
)
