package app.social.loading

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import success.SuccessIconStyle
import app.design.icon.Icon
import kotlinx.coroutines.delay

/**
 * Renders a success icon with a subtle spin-up animation when it first appears.
 * After the animation finishes, holds the icon for 900ms before signaling completion.
 */
class AnimatedSuccessIcon(
    private val style: SuccessIconStyle,
    private val onFinished: (() -> Unit)?
) {
    /** Plays the spin-up animation and delays for a short time before calling [onFinished]. */
    @Composable
    fun AnimatedVisibilityScope.renderSuccessIcon() {
        val animationDuration = 900L
        // A quarter turn: from -90 to 0 degrees.
        val rotationStartDegrees = -90f
        val rotationEndDegrees = 0f

        val rotationAnimatable = remember { Animatable(rotationStartDegrees) }

        // Keyed on Unit, so the animation plays once each time the icon enters composition.
        LaunchedEffect(Unit) {
            try {
                rotationAnimatable.animateTo(
                    targetValue = rotationEndDegrees,
                    animationSpec = sheetAnimationSpec,
                )
                // The hold starts only after the rotation has finished.
                delay(animationDuration)
            } finally {
                // In finally so the callback still fires if the effect is cancelled mid-animation,
                // for example when the icon leaves composition.
                onFinished?.invoke()
            }
        }

        Icon(
            icon = HawkinsIcon.Success,
            contentDescription = "Success",
            modifier = Modifier.rotate(rotationAnimatable.value),
            size = style,
            color = Token.Color.SurfaceSystemSuccess,
        )
    }
}
