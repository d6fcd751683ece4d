package standin

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * Stand-in for the Bluetooth LE peripherals the app talks to, which a build can't have: a GT12xx
 * gateway, an IS400, a door sensor (EWA), a temperature sensor (EWB), a PT6100, a CT3500, a cargo
 * camera and a GT1100 (C-model) gateway, each with the firmware revision it is given. It holds the
 * GATT services the app's discovery code looks for, with values in the byte formats the app's
 * handlers parse; it records what the app writes and answers commands with notifications.
 *
 * It only models the device. A link (under src/test, since it needs Robolectric's Bluetooth shadows)
 * puts it in the adapter's scan results, serves its services to the app's GATT client, delivers the
 * notifications through [linkToApp] and drops the connection through [dropLink].
 *
 * The discovery code of the PT6100 and CT3500 screens is not in the tree; those families get their
 * command, status and location characteristics on the product service 1027….
 */
class StandInPeripheral @JvmOverloads constructor(val family: Family, number: Int = 1, val firmware: String = "1.1.0") {
    /** The serial prefix puts the advertised name in the family's name pattern. */
    enum class Family(val prefix: String, val model: String) {
        GATEWAY("FCBC", "GT1200-7612"),
        IS400("EWDA", "IS400-1000"),
        DOOR_SENSOR("EWAA", "DS1200-2001A"),
        TEMPERATURE_SENSOR("EWBB", "TS1200-2001A"),
        PT6100("GARA", "PT6100-1000"),
        CT3500("JQGA", "CT3500-1000"),
        CARGO_CAMERA("ECBB", "CS-511"),
        /** A C-model gateway, served as the GT12xx is: its Bluetooth firmware takes updates over DFU. */
        GT1100("CABC", "GT1100-7612"),
    }

    val name: String = family.prefix + "%09d".format(number)
    val address: String = "00:11:22:33:%02X:%02X".format(family.ordinal, number and 0xFF)
    var label = "Unit $number"
        private set

    /** Every write the app made, in order: characteristic and bytes. */
    val written = mutableListOf<Pair<UUID, ByteArray>>()

    /** Set by the link: hands a notification of the characteristic's new value to the app. */
    var linkToApp: ((BluetoothGattCharacteristic) -> Unit)? = null

    /** Set by the link: ends the connection from the device's side. */
    var dropLink: (() -> Unit)? = null

    /** A gateway's sensor channels: each one's serial number ("" while empty) and door input. */
    private val channelSerials = mutableListOf<BluetoothGattCharacteristic>()
    private val channelDoorInputs = mutableListOf<BluetoothGattCharacteristic>()

    /** A gateway's cargo camera slots, by slot number, as its serial channel reports and sets them. */
    val cameras = sortedMapOf<Int, Camera>()

    class Camera(var serial: String, var label: String, var flash: IntArray)

    val services: List<BluetoothGattService> = buildServices()

    fun characteristic(uuid: UUID): BluetoothGattCharacteristic =
        services.firstNotNullOf { it.getCharacteristic(uuid) }

    /** Advertising data: flags, then the name as manufacturer data (company 0x0371, sub-type 2). */
    fun advertisement(): ByteArray {
        val nameBytes = name.toByteArray(Charsets.US_ASCII)
        return byteArrayOf(2, 0x01, 0x06, (nameBytes.size + 4).toByte(), 0xFF.toByte(), 0x71, 0x03, 0x02) + nameBytes
    }

    fun setBattery(percent: Int) = update(BATTERY_LEVEL, byteArrayOf(percent.toByte()))

    /** A temperature sensor sends hundred-thousandths of a degree Celsius, signed, little-endian. */
    fun setTemperature(celsius: Double) = update(TEMPERATURE, temperature(celsius))

    /** A door sensor sends 1 while the door is open, 0 while it is shut. */
    fun setDoorOpen(open: Boolean) = update(TEMPERATURE, byteArrayOf(if (open) 1 else 0))

    /** Puts a sensor on a gateway channel ("" empties it); a door sensor's input tells whether its door is open. */
    fun setChannelSensor(channel: Int, serial: String, doorOpen: Boolean) {
        notify(channelSerials[channel], serial.toByteArray(Charsets.UTF_8).copyOf(20))
        notify(channelDoorInputs[channel], byteArrayOf(if (doorOpen) 1 else 0))
    }

    private fun temperature(celsius: Double) = le(4).putInt(Math.round(celsius * 100000).toInt()).array()

    /** The app wrote [value] to [characteristic]: the device keeps it and answers commands. */
    fun received(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        written += characteristic.uuid to value.copyOf()
        // The gateway confirms a channel's new serial number once it has taken the sensor on.
        if (characteristic in channelSerials) notify(characteristic, value)
        when (characteristic.uuid) {
            SERIAL_COMMAND -> String(value, Charsets.US_ASCII).lines().filter { it.isNotBlank() }
                .flatMap { line -> serialAnswer(line.trim())?.lines().orEmpty() }
                .forEach { update(SERIAL_RESPONSE, it.toByteArray(Charsets.US_ASCII)) }
            LABEL -> label = String(value, Charsets.UTF_8).substringBefore('\u0000')
            COMMAND -> when {
                family == Family.PT6100 && value.contentEquals(byteArrayOf(3, 0, 0, 1)) -> update(COMMAND, ptStatus())
                family == Family.CT3500 && value.contentEquals(byteArrayOf(5, 0, 0, 1)) -> update(LOCATION, ctLocation())
            }
        }
    }

    /**
     * A line on the gateway's serial channel: `SN? n` (n a component number) is answered with one
     * `SN slot serial` line for each of the [CAMERA_SLOTS] slots, `LABEL? n` and `FLASH? n` with what
     * slot n holds; a setting (`SN n serial`, `LABEL n text`, `FLASH n a,b,c`) changes it, and a new
     * serial is confirmed with the slot's `SN` line.
     */
    private fun serialAnswer(line: String): String? {
        val parts = line.split(' ', limit = 3)
        val slot = parts.getOrNull(1)?.toIntOrNull() ?: return null
        val value = parts.getOrElse(2) { "" }
        val camera = cameras[slot]
        when (parts[0]) {
            "SN?" -> return (0 until CAMERA_SLOTS).joinToString("\n") { "SN $it ${cameras[it]?.serial.orEmpty()}" }
            "LABEL?" -> return "LABEL $slot ${camera?.label.orEmpty()}"
            "FLASH?" -> return "FLASH $slot ${camera?.flash?.joinToString(",").orEmpty()}"
            "SN" -> {
                if (value.isEmpty()) cameras.remove(slot) else cameras[slot] = Camera(value, "", intArrayOf(0, 0, 0))
                return "SN $slot $value"
            }
            "LABEL" -> camera?.label = value
            "FLASH" -> camera?.flash = value.split(',').map { it.trim().toInt() }.toIntArray()
        }
        return null
    }

    /** Sets a value and notifies it when the app has switched notifications on. */
    private fun update(uuid: UUID, value: ByteArray) = notify(characteristic(uuid), value)

    private fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        characteristic.value = value
        val ccc = characteristic.getDescriptor(CCC)?.value ?: return
        if (!ccc.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) linkToApp?.invoke(characteristic)
    }

    private fun buildServices(): List<BluetoothGattService> {
        val all = mutableListOf<BluetoothGattService>()
        fun service(uuid: UUID, vararg characteristics: BluetoothGattCharacteristic) {
            val service = BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            characteristics.forEach { service.addCharacteristic(it) }
            all += service
        }
        val descriptor = arrayOf(
            text(LABEL, label, PROPERTY_READ or PROPERTY_WRITE or PROPERTY_NOTIFY),
            text(MODEL_NUMBER, family.model),
            text(SERIAL_NUMBER, name),
            text(FIRMWARE_REVISION, firmware),
        )
        val battery = char(BATTERY_LEVEL, PROPERTY_READ or PROPERTY_NOTIFY, byteArrayOf(80))
        val command = char(COMMAND, PROPERTY_WRITE or PROPERTY_NOTIFY, ByteArray(0))
        when (family) {
            Family.GATEWAY, Family.GT1100 -> {
                service(BATTERY_SERVICE, battery)
                service(HUB_SERVICE, text(FIRMWARE_REVISION, firmware))
                service(HUB_SERVICE, text(SERIAL_NUMBER, name), text(LABEL, label, PROPERTY_READ or PROPERTY_WRITE),
                    text(FIRMWARE_REVISION, firmware), text(HARDWARE_REVISION, "2.1.2"), text(MODEL_NUMBER, family.model))
                service(uuid("C9AF0000-6BD9-11E6-8B77-86F30CA893D3"),
                    char(uuid("C9AF0001-6BD9-11E6-8B77-86F30CA893D3"), PROPERTY_READ or PROPERTY_NOTIFY, byteArrayOf(0)),
                    char(uuid("C9AF0002-6BD9-11E6-8B77-86F30CA893D3"), PROPERTY_READ or PROPERTY_NOTIFY, byteArrayOf(1)))
                service(uuid("02880000-3C94-4148-2919-1CA840E8A77E"),
                    char(SERIAL_COMMAND, PROPERTY_WRITE, ByteArray(0)),
                    char(SERIAL_RESPONSE, PROPERTY_READ or PROPERTY_NOTIFY, ByteArray(0)))
                // Restart and shipping mode are written here.
                service(PRODUCT_SERVICE, char(uuid("10270003-6EBE-11E6-8B77-86F30CA893D3"), PROPERTY_WRITE, ByteArray(0)))
                // Four sensor channels, each with a service of every kind, in channel order: a hub
                // service with the sensor's serial number, a sensor service, a battery service, a
                // camera (I/O) service with the door input, and a temperature service.
                val channels = 0 until 4
                channels.forEach {
                    channelSerials += text(SERIAL_NUMBER, "", PROPERTY_READ or PROPERTY_WRITE or PROPERTY_NOTIFY)
                    service(HUB_SERVICE, channelSerials[it])
                }
                channels.forEach { service(uuid("EA9E0000-6EFE-11E6-8B77-86F30CA893D3")) }
                channels.forEach { service(BATTERY_SERVICE, char(BATTERY_LEVEL, PROPERTY_READ or PROPERTY_NOTIFY, byteArrayOf(90))) }
                channels.forEach {
                    channelDoorInputs += char(uuid("F2120006-5F00-11E6-8B77-86F30CA893D3"), PROPERTY_READ or PROPERTY_NOTIFY, byteArrayOf(0))
                    service(uuid("F2120000-5F00-11E6-8B77-86F30CA893D3"), channelDoorInputs[it])
                }
                channels.forEach { service(TEMPERATURE_SERVICE, char(TEMPERATURE, PROPERTY_READ or PROPERTY_NOTIFY, temperature(21.5))) }
            }
            Family.IS400 -> {
                service(HUB_SERVICE, *descriptor)
                service(BATTERY_SERVICE, battery)
                service(uuid("B3020000-6F0C-11E6-8B77-86F30CA893D3"),
                    char(uuid("B3020005-6F0C-11E6-8B77-86F30CA893D3"), PROPERTY_READ or PROPERTY_WRITE or PROPERTY_NOTIFY, byteArrayOf(0)))
                service(uuid("1B5B0000-7F09-480B-AFAA-A66D46890A4C"),
                    char(uuid("1B5B0001-7F09-480B-AFAA-A66D46890A4C"), PROPERTY_WRITE or PROPERTY_NOTIFY, ByteArray(0)))
            }
            Family.DOOR_SENSOR, Family.TEMPERATURE_SENSOR -> {
                service(HUB_SERVICE, *descriptor)
                service(BATTERY_SERVICE, battery)
                val reading = if (family == Family.DOOR_SENSOR) byteArrayOf(0) else temperature(21.5)
                service(TEMPERATURE_SERVICE, char(TEMPERATURE, PROPERTY_READ or PROPERTY_NOTIFY, reading))
                // Binary output: the check-connection write (0003) and read (0005) characteristics.
                service(uuid("B3020000-6F0C-11E6-8B77-86F30CA893D3"),
                    char(BINARY_OUTPUT_WRITE, PROPERTY_WRITE, ByteArray(0)),
                    char(BINARY_OUTPUT_READ, PROPERTY_READ or PROPERTY_WRITE or PROPERTY_NOTIFY, byteArrayOf(0)))
            }
            Family.PT6100 -> {
                service(HUB_SERVICE, *descriptor)
                service(PRODUCT_SERVICE, command)
            }
            Family.CT3500 -> {
                service(HUB_SERVICE, *descriptor)
                service(BATTERY_SERVICE, battery)
                service(PRODUCT_SERVICE, command, char(LOCATION, PROPERTY_READ or PROPERTY_NOTIFY, ByteArray(0)))
            }
            Family.CARGO_CAMERA -> {
                service(HUB_SERVICE, *descriptor)
                service(BATTERY_SERVICE, battery)
            }
        }
        return all
    }

    /** PT6100 status: 03 00 80, then the fields at the offsets PT6100ViewModel.handleResponse reads. */
    private fun ptStatus(): ByteArray {
        val b = le(112)
        b.put(byteArrayOf(3, 0, 0x80.toByte(), 0))
        b.put(name.toByteArray(Charsets.US_ASCII).copyOf(20))
        b.putShort(24, 1234)
        b.put(26, 42) // flash free space
        b.put(27, 2).put(28, 18) // firmware 2.18
        b.put(29, 3).put(30, 7)
        b.position(97)
        b.put("ZONES.TBL".toByteArray(Charsets.US_ASCII).copyOf(15))
        return b.array()
    }

    /**
     * CT3500 location, as CT3500LocationHandler reads it: seconds (uint32 at 0), latitude and
     * longitude in 1e-7 degrees (sint32 at 4 and 8), bytes at 12 and 13, tenths at 14 (uint16) and
     * the byte at 16.
     */
    private fun ctLocation(): ByteArray = le(17)
        .putInt(1_700_000_000).putInt(452_983_100).putInt(-759_201_500)
        .put(15).put(9).putShort(235).put(3).array()

    private fun le(size: Int): ByteBuffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    /** Device strings come padded with NULs, as the handlers expect. */
    private fun text(uuid: UUID, value: String, properties: Int = PROPERTY_READ) =
        char(uuid, properties, value.toByteArray(Charsets.UTF_8).copyOf(20))

    private fun char(uuid: UUID, properties: Int, value: ByteArray): BluetoothGattCharacteristic {
        val characteristic = BluetoothGattCharacteristic(uuid, properties,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
        if (properties and PROPERTY_NOTIFY != 0) {
            characteristic.addDescriptor(BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        characteristic.value = value
        return characteristic
    }

    companion object {
        /** A gateway's cargo camera slots, numbered from 0. */
        const val CAMERA_SLOTS = 4
        private fun uuid(text: String): UUID = UUID.fromString(text)
        private fun standard(short: Int): UUID = uuid("0000%04X-0000-1000-8000-00805F9B34FB".format(short))

        @JvmField val CCC = standard(0x2902)
        @JvmField val BATTERY_SERVICE = standard(0x180F)
        @JvmField val BATTERY_LEVEL = standard(0x2A19)
        @JvmField val MODEL_NUMBER = standard(0x2A24)
        @JvmField val SERIAL_NUMBER = standard(0x2A25)
        @JvmField val FIRMWARE_REVISION = standard(0x2A26)
        @JvmField val HARDWARE_REVISION = standard(0x2A27)
        @JvmField val HUB_SERVICE = uuid("29820000-6BA6-11E6-8B77-86F30CA893D3")
        @JvmField val LABEL = uuid("29820001-6BA6-11E6-8B77-86F30CA893D3")
        @JvmField val TEMPERATURE_SERVICE = uuid("789D0000-B015-11E6-80F5-76304DEC7EB7")
        @JvmField val TEMPERATURE = uuid("789D0005-B015-11E6-80F5-76304DEC7EB7")
        @JvmField val PRODUCT_SERVICE = uuid("10270000-6EBE-11E6-8B77-86F30CA893D3")
        @JvmField val COMMAND = uuid("10270001-6EBE-11E6-8B77-86F30CA893D3")
        @JvmField val SERIAL_COMMAND = uuid("02880001-3C94-4148-2919-1CA840E8A77E")
        @JvmField val SERIAL_RESPONSE = uuid("02880002-3C94-4148-2919-1CA840E8A77E")
        @JvmField val LOCATION = uuid("10270003-6EBE-11E6-8B77-86F30CA893D3")
        @JvmField val BINARY_OUTPUT_WRITE = uuid("B3020003-6F0C-11E6-8B77-86F30CA893D3")
        @JvmField val BINARY_OUTPUT_READ = uuid("B3020005-6F0C-11E6-8B77-86F30CA893D3")
    }
}
