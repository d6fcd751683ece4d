package converters

import app.ble.BleCodes
import app.sensor.ConnectionPhase
import app.sensor.FixType

/* The codes a stored device record keeps for its GPS fix type and its cargo sensor's state. */

fun toLocationSource(code: Int): FixType = BleCodes.fromSensorCode(code)

fun fromLocationSource(fixType: FixType): Int? = BleCodes.ordinalOfSensor(fixType)

fun toSensorType(code: Int): ConnectionPhase = BleCodes.fromCode(code)

fun fromSensorType(phase: ConnectionPhase): Int? = BleCodes.ordinalOfType(phase)
