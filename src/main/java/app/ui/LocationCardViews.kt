package app.ui

import app.binding.ScanCardBinding

/*
 * The location screen's binding (ScanCardBinding) as the dispatchers name its views: the close
 * and view-map buttons, the map area and the card over it.
 */
internal val ScanCardBinding.closeButton get() = btnClose
internal val ScanCardBinding.actionButton get() = btnScan
internal val ScanCardBinding.contentLayout get() = sensorConfig
internal val ScanCardBinding.card get() = cardScan
