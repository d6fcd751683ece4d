package app.ui

import app.sensor.LabelState
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts a stored label into a device's label state, as if the device had sent it. */
object LabelHelper {
    fun updateLabel(label: String, state: MutableStateFlow<LabelState>) {
        state.value = LabelState.Labeled(label)
    }
}
