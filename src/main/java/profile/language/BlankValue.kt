/*
 * Singleton used as the failure value for blank text; it prints as "Blank".
 */
package profile.language

object BlankValue {
    override fun toString(): String = "Blank"
}
