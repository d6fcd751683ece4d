package app.sensor

/**
 * Flash configuration state of a device.
 */
sealed class FlashConfigState {

    object Idle : FlashConfigState()

    /** Configuration present; [config] holds its values. */
    data class Connected(val config: IntArray) : FlashConfigState() {
        /**
         * Data classes compare arrays by reference, so equality here compares array contents
         * instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Connected
            return config.contentEquals(other.config)
        }

        /**
         * This matches equals, so equal contents always give equal hashes.
         */
        override fun hashCode(): Int = config.contentHashCode()
    }
}
