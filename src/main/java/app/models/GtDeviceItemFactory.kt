package app.models

import android.view.View

/**
 * GtDeviceItem with Kotlin named arguments: a row with a title (key; the gateway screen calls it
 * label), loading until its value arrives unless told otherwise.
 */
fun GtDeviceItem(
    key: String? = null,
    value: String? = null,
    label: String? = null,
    onItemClickListener: ((View) -> Boolean)? = null,
    extraData: Any? = null,
    isLoading: Boolean = true,
): GtDeviceItem =
    GtDeviceItem(key ?: label ?: "", value, null, false, null, onItemClickListener, null, extraData, isLoading, 0)
