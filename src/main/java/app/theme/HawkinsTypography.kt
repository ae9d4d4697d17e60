package app.theme

/** The design system's text styles under the names that forms use. */
object HawkinsTypography {
    val PlainText: TypographyStyle = TypographyStyle.BodyStandard
    val BodyText: TypographyStyle = TypographyStyle.BodySmall
}
