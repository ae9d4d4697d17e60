/*
 * Builds the artwork parameter objects for boxshot, branded-original and app-icon images, each
 * sized by the resolution class held in the configuration. All three ask for WEBP and JPG and set
 * only a width on the transform, choosing it with a when over the resolution class. A companion
 * object also holds a lazily built key table and a routine that XORs a string against it.
 */
package graphql.artwork

import android.content.Context
import app.graphql.types.ArtworkFeatures
import app.graphql.types.ArtworkParams
import app.graphql.types.ArtworkTransform
import app.graphql.types.ArtworkType
import app.graphql.types.ColorTheme
import app.graphql.types.ImageFormat
import app.graphql.types.ImageStyle
import app.graphql.types.ScalarId
import app.graphql.types.TitleCategory
import artwork.ArtworkSource
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.ImageResolutionClass

class ArtworkRequestFactory(
    artworkConfiguration: ArtworkConfiguration,
    context: Context,
) {
    /**
     * Declared as ArtworkSource but always assigned the constructor's ArtworkConfiguration, so the
     * casts below to read imageResolutionClass succeed.
     */
    val configuration: ArtworkSource = artworkConfiguration

    /**
     * Boxshot request with a still-image fallback and unbranded box art; for example, a MEDIUM
     * resolution class yields width 150.
     */
    fun boxshotRequest(): ArtworkParams =
        ArtworkParams(
            artworkType = Optional.Present(ArtworkType.BOXSHOT),
            Optional.Absent,
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkTransform(
                        width =
                            Optional.Present(
                                when ((configuration as ArtworkConfiguration).imageResolutionClass) {
                                    // Any resolution class not listed here falls through to else
                                    // and gets the LOW width of 110.
                                    ImageResolutionClass.LOW -> 110
                                    ImageResolutionClass.MEDIUM -> 150
                                    ImageResolutionClass.HIGH -> 300
                                    else -> 110
                                },
                            ),
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                    ),
                ),
            features =
                Optional.Present(
                    ArtworkFeatures(
                        fallbackStrategy = Optional.Present(ImageStyle.STILL),
                        boxartForceUnbranded = Optional.Present(true),
                    ),
                ),
        )

    /**
     * Requests the cropped original artwork with N_GAMES genre branding and a light tone, passing
     * the tone as a ScalarId built from ColorTheme.LIGHT's raw value.
     */
    fun netflixOriginalRequest(): ArtworkParams =
        ArtworkParams(
            artworkType = Optional.Present(ArtworkType.NETFLIX_ORIGINAL_CROPPED),
            Optional.Absent,
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkTransform(
                        width =
                            Optional.Present(
                                when ((configuration as ArtworkConfiguration).imageResolutionClass) {
                                    // Unlisted resolution classes fall back to the LOW width of
                                    // 60, the same as in the boxshot request.
                                    ImageResolutionClass.LOW -> 60
                                    ImageResolutionClass.MEDIUM -> 100
                                    ImageResolutionClass.HIGH -> 240
                                    else -> 60
                                },
                            ),
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                    ),
                ),
            features =
                Optional.Present(
                    ArtworkFeatures(
                        forceGenreBranding = Optional.Present(TitleCategory.N_GAMES),
                        tone = Optional.Present(ScalarId.fromRawValue(ColorTheme.LIGHT.rawValue)),
                    ),
                ),
        )

    /**
     * App-icon request with no features set.
     */
    fun appIconRequest(): ArtworkParams =
        ArtworkParams(
            artworkType = Optional.Present(ArtworkType.APP_ICON),
            Optional.Absent,
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkTransform(
                        width =
                            Optional.Present(
                                when ((configuration as ArtworkConfiguration).imageResolutionClass) {
                                    // Unlike the other two requests, the else branch here returns
                                    // the largest width, so HIGH and any unlisted class both get
                                    // 300.
                                    ImageResolutionClass.LOW -> 100
                                    ImageResolutionClass.MEDIUM -> 150
                                    else -> 300
                                },
                            ),
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                    ),
                ),
            features = Optional.Absent,
        )

    /**
     * The key table is kept in a mutable companion field, so it is built once and shared by every
     * decodeText call in the process.
     */
    companion object {
        // Key sequence for decodeText, built on first use.
        var xorKey: CharArray? = null

        // Decodes a string XOR-ed position by position with the generated key sequence.
        fun decodeText(encoded: String): String {
            // On the first call the 32767-entry table is generated and stored in xorKey; later
            // calls reuse it. Concurrent first calls may each build it, but the generation is
            // deterministic, so the stored contents are the same either way.
            val key = xorKey ?: CharArray(32767).also { generated ->
                var k = 3
                for (i in 0 until 32767) {
                    // k stays within 0..62 because of the modulo, and the sum cannot go negative
                    // since k, k xor i and 43 are all non-negative.
                    k = (k + (k xor i) + 43) % 63
                    generated[i] = k.toChar()
                }
                xorKey = generated
            }

            // Each output char is the input char XORed with the key char at the same index, so
            // running the result through decodeText again gives back the input. Input longer than
            // 32767 chars indexes past the key and throws ArrayIndexOutOfBoundsException.
            val chars = CharArray(encoded.length)
            val enc = encoded.toCharArray()
            for (i in encoded.indices) chars[i] = (enc[i].code xor key[i].code).toChar()
            return String(chars)
        }
    }

}
