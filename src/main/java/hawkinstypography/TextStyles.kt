package hawkinstypography

import app.theme.TypographyStyle

/** The text styles that the settings screens name. */
object TextStyles {
    val TitleMedium: TypographyStyle = TypographyStyle.Title
    val Heading: TypographyStyle = TypographyStyle.HeaderStandard
    val Caption: TypographyStyle = TypographyStyle.Caption
}
