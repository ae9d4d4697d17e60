package qoe

/** A QoE component that runs while the session is resumed (the SDK's UI visible) and stops while it is paused. */
interface SessionComponent {
    fun resume()
    fun pause()
}
