package app.sensor

import android.widget.ImageView

// The receiver forms of the status-icon and unit helpers in DeviceUtilsKt, for the screens that
// call them as `statusIcon.showDoneIcon()` or `temperature.celsiusToFahrenheit()`.

fun ImageView.showDoneIcon() = showDoneIcon(this)

fun ImageView.showWarningRedIcon() = showWarningRedIcon(this)

fun ImageView.showWarningYellowIcon() = showWarningYellowIcon(this)

fun Double.celsiusToFahrenheit(): Double = celsiusToFahrenheit(this)
