package app.util

import app.sensor.LabelState
import app.ui.LabelHelper
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts a stored text field into its label state. */
object FieldUpdater {
    fun update(text: String, state: MutableStateFlow<LabelState>) = LabelHelper.updateLabel(text, state)
}
