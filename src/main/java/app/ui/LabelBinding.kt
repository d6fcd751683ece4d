package app.ui

import app.sensor.LabelState
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts a stored label text into a label state, as if the device had sent it. */
fun String.bindTo(state: MutableStateFlow<LabelState>) = LabelHelper.updateLabel(this, state)
