package app.calrevel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

/**
 * Holds the slot lambdas handed to the list screen and previews, kept as object properties so each
 * caller gets the same lambda instance.
 */
object CalreVelComposables {

    val blockingInfoLambda: @Composable ColumnScope.() -> Unit = { BlockingInfoText() }

    val noCalreVelLambda: @Composable ColumnScope.() -> Unit = { NoCalreVelText() }

    /**
     * Both Theme lambdas ignore their Theme argument and always render the fixed preview content.
     */
    val playerCardPopulatedLambda: @Composable (Theme) -> Unit = { PlayerCardPreviewPopulated() }

    val playerCardEmptyLambda: @Composable (Theme) -> Unit = { PlayerCardPreviewEmpty() }
}
