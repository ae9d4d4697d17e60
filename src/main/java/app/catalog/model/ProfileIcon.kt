/*
 * Typename plus the icon or unavailable-error part, each null unless selected.
 */
package app.catalog.model

data class ProfileIcon(
    val __typename: String,
    val onNGPPlayer_ProfileIcon: PlayerProfileIcon?,
    val onNGPPlayer_ProfileIconUnavailableError: MessageResponse?
)
