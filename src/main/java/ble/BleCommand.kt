package ble

/**
 * Builds the IS400's command payloads: a command group (3), the payload length (4), the command
 * code and its argument, the layout of the gateway's shipping-mode command.
 */
class BleCommand {
    /** Switches the device's timers off and puts it into shipping mode; mode is the argument byte. */
    fun createTimeOffCommand(mode: Int): ByteArray = byteArrayOf(3, 4, 21, mode.toByte())
}
