package com.valdatix.iot.mobile.fst.databinding

/** fst_layout_firmware_progress's binding, which the project holds as app.binding.LinearProgressBinding. */
typealias FstLayoutFirmwareProgressBinding = app.binding.LinearProgressBinding
