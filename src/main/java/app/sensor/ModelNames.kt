package app.sensor

/* The name checks of DeviceUtilsKt.kt called on the name itself. */

fun String.isEwBName(): Boolean = isEwBName(this)

fun String.isCModelName(): Boolean = isCModelName(this)

fun String.isBaabModelName(): Boolean = isBaabModelName(this)
