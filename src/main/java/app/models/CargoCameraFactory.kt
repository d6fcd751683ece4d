package app.models

/** CargoCamera with Kotlin named arguments: a camera slot, its serial number unset. */
fun CargoCamera(connectTimestamp: Long = 0L, index: Int, serialNumber: String? = null): CargoCamera =
    CargoCamera(connectTimestamp, index, serialNumber, 1)
