/*
 * Handles button clicks on bottom sheets shared by several device screens, picking the action by
 * an integer kind fixed at construction. Each constructor fills first, second and dialog in the
 * layout that the matching branch of onClick casts back. Kind 1 holds a GT1210 fragment and a
 * sensor, and the other kinds expect an edit field in first and the fragment in second. Most
 * branches hide the keyboard and dismiss the sheet. Kind 1 instead swaps the sheet for a manual
 * serial entry sheet whose cancel button gets a kind 2 listener, and kind 3 and the default branch
 * pass the entered text toward the device.
 */
package app.ui2

import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.models.CT3500Model as DeviceInfoItem
import app.models.Sensor
import app.sensor.LabelState
import app.sensor.ScanState
import app.sensor.ButtonState
import app.sensor.hideKeyboard
import app.sensor.trimNullChars
import base.BaseBindingFragment
import ble.BleCommandSender
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.ui.fragment.CT3500Fragment
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment
import valdatix.mobile.fstlib.ui.fragment.IS400Fragment

internal class SheetClickListener : View.OnClickListener {

    /**
     * Selects the onClick branch: 0 through 4 each have their own branch, and every other value
     * falls to the PT6100 diagnostic branch.
     */
    private val kind: Int

    private val first: Any?

    private val second: Any?

    private val dialog: BottomSheetDialog

    /**
     * Always builds a kind 1 listener, storing the fragment in first and the sensor in second.
     */
    constructor(dialog: BottomSheetDialog, fragment: GT1210Fragment, sensor: Sensor) {
        kind = 1

        this.dialog = dialog
        first = fragment
        second = sensor
    }

    /**
     * Stores the values as given, so the caller must match the casts of the chosen kind's branch
     * or onClick throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, dialog: BottomSheetDialog, kind: Int) {
        this.kind = kind

        this.first = first
        this.second = second

        this.dialog = dialog
    }

    /**
     * Puts the text field in first and the fragment in second, the order that kinds 0, 2, 3, 4 and
     * the default branch read them in.
     */
    constructor(fragment: BaseBindingFragment<*>, text: EditText, dialog: BottomSheetDialog, kind: Int) {
        this.kind = kind

        second = fragment

        first = text
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val editText = first as EditText
                val fragment = second as CT3500Fragment

                val text = if (!editText.text.toString().isNullOrEmpty()) editText.text.toString() else ""
                // Only the first pending entry is replaced and the list resubmitted; with no
                // pending entries the text is dropped, though the keyboard and sheet still close.
                if (fragment.viewModel.pendingEntries.size > 0) {
                    fragment.viewModel.pendingEntries[0] =
                        DeviceInfoItem("", text, R.drawable.fst_icon_reefer, 2, 1122)
                    fragment.adapterDeviceInfo.submitItems(fragment.viewModel.pendingEntries)
                }
                hideKeyboard(fragment.context, editText)
                dialog.dismiss()
            }
            1 -> {
                val fragment = first as GT1210Fragment
                val sensor = second as Sensor

                // The chooser sheet closes before the manual entry sheet opens, so only one sheet
                // is on screen.
                dialog.dismiss()

                val manualEntrySheet = BottomSheetDialog(fragment.requireActivity())
                val sheetView = fragment.layoutInflater.inflate(R.layout.fst_bottom_sheet_manual_entry, null)
                // Adjust-resize keeps the field and buttons above the soft keyboard.
                manualEntrySheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                val etSerialNumberTextField = sheetView.findViewById<EditText>(R.id.etSerialNumberTextField)
                val txtPrefix = sheetView.findViewById<TextView>(R.id.txtPrefix)
                val tvSerialNumberHelperText = sheetView.findViewById<TextView>(R.id.tvSerialNumberHelperText)
                val btnOk = sheetView.findViewById<View>(R.id.btnOk)
                // OK starts disabled at half opacity; the watcher attached below is handed this
                // button along with the prefix and the field.
                btnOk.isEnabled = false
                btnOk.alpha = 0.5f

                if (etSerialNumberTextField != null) {
                    // Appends to the existing filters rather than replacing them, so typed letters
                    // become uppercase while any filters from the layout stay in effect.
                    etSerialNumberTextField.filters = etSerialNumberTextField.filters + InputFilter.AllCaps()
                    etSerialNumberTextField.addTextChangedListener(
                        SerialNumberTextWatcher(sensor, txtPrefix, btnOk, etSerialNumberTextField)
                    )
                }

                // The prefix and the allowed length depend on the sensor type
                when (sensor.sensorType) {
                    // Door and temperature serials take at most 10 characters after the prefix and
                    // generic ones 11; any other sensor type gets no length limit and no prefix.
                    SensorType.Door -> {
                        tvSerialNumberHelperText.text = fragment.getString(R.string.fst_manual_entry_door_sensor)
                        txtPrefix.text = "EWA"
                        etSerialNumberTextField.filters =
                            etSerialNumberTextField.filters + arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    }
                    SensorType.Temperature -> {
                        tvSerialNumberHelperText.text =
                            fragment.getString(R.string.fst_manual_entry_temperature_sensor)
                        txtPrefix.text = "EWB"
                        etSerialNumberTextField.filters =
                            etSerialNumberTextField.filters + arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    }
                    SensorType.Generic -> {
                        tvSerialNumberHelperText.text = fragment.getString(R.string.fst_manual_entry_any_sensor)
                        txtPrefix.text = "EW"
                        etSerialNumberTextField.filters =
                            etSerialNumberTextField.filters + arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                    }
                    else -> {}
                }

                // OK hands the field, prefix, sensor and the new sheet to
                // SensorSerialClickListener.
                btnOk.setOnClickListener(
                    SensorSerialClickListener(fragment, etSerialNumberTextField, manualEntrySheet, sensor, txtPrefix)
                )
                // Cancel uses a kind 2 listener on the new sheet, which hides the keyboard and
                // dismisses only that sheet.
                sheetView.findViewById<View>(R.id.btnCancel).setOnClickListener(
                    SheetClickListener(fragment, etSerialNumberTextField, manualEntrySheet, 2)
                )
                manualEntrySheet.setContentView(sheetView)
                manualEntrySheet.show()
            }
            2 -> {
                val fragment = second as GT1210Fragment
                val etSerialNumberTextField = first as TextInputEditText

                hideKeyboard(fragment.context, etSerialNumberTextField)
                dialog.dismiss()
            }
            3 -> {
                val fragment = second as IS400Fragment
                val etLabel = first as EditText

                hideKeyboard(fragment.requireActivity(), etLabel)
                dialog.dismiss()

                val model = fragment.viewModel
                // The trimmed text is used both for the locally kept label and for the device
                // write.
                val stringToWrite = etLabel.text.toString().trim()
                // Either keep the label as pending or write it to the characteristic and read it back
                if (model.mode == ScanState.Failed) {
                    // After a failed scan there is no device write; the label is only stored in
                    // the config's label state.
                    model.config.labelState.value = LabelState.Labeled(stringToWrite)
                } else {
                    val characteristic = model.config.labelOrAssetCharacteristic
                    if (characteristic != null) {
                        // Writes the UTF-8 bytes left after trimNullChars and then reads the
                        // characteristic back; with no label or asset characteristic nothing is
                        // written.
                        BleCommandSender.writeCharacteristic(
                            model.device,
                            characteristic,
                            stringToWrite.trimNullChars().toByteArray(Charsets.UTF_8)
                        )
                        BleCommandSender.readCharacteristic(model.device, characteristic)
                    }
                }
            }
            4 -> {
                // Only closes the keyboard and the sheet; the entered text is not used in this
                // branch.
                val fragment = second as PT6100ConfigFragment
                val etAssetId = first as EditText

                hideKeyboard(fragment.context, etAssetId)
                dialog.dismiss()
            }
            else -> {
                // Any kind not matched above, such as 5 or a negative value, lands here.
                val fragment = second as PT6100DiagnosticFragment
                val etAssetId = first as EditText

                hideKeyboard(fragment.context, etAssetId)
                dialog.dismiss()

                // Sends the trimmed asset ID through writeToDevice after the sheet has been
                // dismissed.
                fragment.viewModel.writeToDevice(etAssetId.text.toString().trim())
            }
        }
    }
}

/** The kind of sensor a channel takes (its button state), as the manual entry sheet names it. */
private object SensorType {
    /**
     * Each getter maps a sensor type to one ButtonState, so a sensor is matched by its state: Door
     * is Pressed, Temperature is Released and Generic is Idle.
     */
    val Door: ButtonState get() = ButtonState.Pressed
    val Temperature: ButtonState get() = ButtonState.Released
    val Generic: ButtonState get() = ButtonState.Idle
}

/**
 * Reads state directly, so the when in kind 1 compares that ButtonState with the three values
 * above.
 */
private val Sensor.sensorType get() = state
