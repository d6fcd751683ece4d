package app.ui2

import valdatix.mobile.fstlib.ui.fragment.SensorFragment

/** Deletes the sensor's stored record, then closes the sensor screen. */
internal suspend fun SensorFragment.sensorFinishContinuation() {
    sensorViewModel.deleteDbDevice()

    requireActivity().finish()
}
