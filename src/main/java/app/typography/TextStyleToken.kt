package app.typography

import app.theme.TypographyStyle

/** Text roles and the TypographyStyle each one takes. */
object TextStyleToken {
    val Title: TypographyStyle = TypographyStyle.TitleHeavy
    val Body: TypographyStyle = TypographyStyle.BodyStandard
    val Label: TypographyStyle = TypographyStyle.CaptionHeavy
}
