package sensor

import android.widget.ImageView

/*
 * The gateway tool screens call these helpers of app.sensor (DeviceUtilsKt) as extensions of the
 * name or the icon view: each form here hands its receiver to the helper.
 */

/** A C-model gateway's name (app.sensor.isCModelName). */
fun String.isCModelName(): Boolean = app.sensor.isCModelName(this)

val String.isCModelName: Boolean
    @JvmName("hasCModelName") get() = app.sensor.isCModelName(this)

/** A door sensor's name (app.sensor.isEwAName). */
val String.isEwAName: Boolean
    @JvmName("hasEwAName") get() = app.sensor.isEwAName(this)

/** A temperature sensor's name (app.sensor.isEwBName). */
val String.isEwBName: Boolean
    @JvmName("hasEwBName") get() = app.sensor.isEwBName(this)

fun ImageView.showDoneIcon() = app.sensor.showDoneIcon(this)

fun ImageView.showWarningRedIcon() = app.sensor.showWarningRedIcon(this)

fun ImageView.showWarningYellowIcon() = app.sensor.showWarningYellowIcon(this)
