package common

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.ui2.collectCargoCameras
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment

/**
 * The camera rows of the gateway screen: suspends while the view model's camera slots are collected
 * into summaryItems (one row per slot).
 */
class SensorSummaryCoroutine(
    private val fragment: GT1210Fragment,
    private val summaryItems: MutableList<GtDeviceItem>,
    private val summaryAdapter: ItemAdapter<GtDeviceItem>,
) {
    suspend operator fun invoke() {
        fragment.collectCargoCameras(summaryItems, summaryAdapter)
    }
}
