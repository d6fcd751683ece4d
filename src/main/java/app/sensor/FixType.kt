package app.sensor

/**
 * All seven subclasses are singletons without equals, so compare against INSTANCE or use instanceof.
 */
sealed class FixType {

    object DGPS : FixType()

    object DeadReckoning : FixType()

    object Fix2D : FixType()

    object Fix3D : FixType()

    object Manual : FixType()

    /**
     * This is a different type from GpsFix.NoFix.
     */
    object NoFix : FixType()

    object Unknown : FixType()
}
