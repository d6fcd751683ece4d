package util

import app.sensor.LabelState
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts typed text (an asset ID, a label) in its state. */
fun setTextValue(text: String, flow: MutableStateFlow<LabelState>) {
    flow.value = LabelState.Labeled(text)
}
