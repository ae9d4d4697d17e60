/*
 * A profile icon with an untyped url; toString prints it as OnNGPPlayer_ProfileIcon.
 */
package app.catalog.model

data class PlayerProfileIcon(
    val url: Any
) {
    override fun toString(): String = "OnNGPPlayer_ProfileIcon(url=$url)"
}
