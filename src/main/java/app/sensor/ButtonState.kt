package app.sensor

/**
 * Idle, Pressed and Released are singletons compared by identity.
 */
sealed class ButtonState {

    object Idle : ButtonState()

    object Pressed : ButtonState()

    object Released : ButtonState()
}
