package typography

import app.theme.TypographyStyle

/** The text styles that the social list screens name. */
object Typography {
    val InfoStyle: TypographyStyle = TypographyStyle.BodySmall
    val EmptyStateStyle: TypographyStyle = TypographyStyle.BodyStandard
}
