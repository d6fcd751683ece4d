package valdatix.mobile.fstlib.ui.fragment

/*
 * The row icons and cargo states the gateway screen's collectors set and compare, as values of the
 * shared classes app.sensor.ChargerIcon and app.sensor.ConnectionPhase (whose states are Java
 * singletons). Files of this package that import those classes by name use the classes.
 */

internal object ChargerIcon {
    val Offline: app.sensor.ChargerIcon get() = app.sensor.ChargerIcon.Offline.INSTANCE
    val Unknown: app.sensor.ChargerIcon get() = app.sensor.ChargerIcon.Unknown.INSTANCE
    val Disconnected: app.sensor.ChargerIcon get() = app.sensor.ChargerIcon.Disconnected.INSTANCE

    /** A row's own icon, such as a battery level drawable. */
    fun DrawableIcon(icon: Int): app.sensor.ChargerIcon = app.sensor.ChargerIcon.CustomIcon(icon)
}

internal object ConnectionPhase {
    val Searching: app.sensor.ConnectionPhase get() = app.sensor.ConnectionPhase.Searching.INSTANCE
    val Lost: app.sensor.ConnectionPhase get() = app.sensor.ConnectionPhase.Lost.INSTANCE
    val Linked: app.sensor.ConnectionPhase get() = app.sensor.ConnectionPhase.Linked.INSTANCE
    val Linking: app.sensor.ConnectionPhase get() = app.sensor.ConnectionPhase.Linking.INSTANCE
}
