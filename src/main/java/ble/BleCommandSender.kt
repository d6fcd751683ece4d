/*
 * Runs all GATT traffic of the app through one queue. Public calls wrap each request in a
 * BleWrite, and send queues it. doNext starts the head of the queue only while no operation is
 * pending. The GATT callback passes each answer to the current config's slots and ends the pending
 * operation, which starts the next one. An operation that fails to start, or whose device is not
 * in gatts, is ended at once. The callback thread and callers share pending, queue and config.
 */
package ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The app's GATT client. It connects to devices, runs their operations one at a time in the order
 * they were asked for (a GATT client takes one request at a time), and hands what comes back to the
 * slots of the current BleConfig.
 */
@SuppressLint("MissingPermission")
object BleCommandSender {
    /** Client Characteristic Configuration: the descriptor that switches notifications on and off. */
    private val CCC_DESCRIPTOR: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * Volatile because the GATT callback reads it on another thread; while it is null, every event
     * goes unheard.
     */
    @Volatile private var config: BleConfig? = null
    /**
     * Filled only in onServicesDiscovered and emptied only by closed, so isConnected turns true
     * once the services are known, not when the link comes up.
     */
    private val gatts = ConcurrentHashMap<BluetoothDevice, BluetoothGatt>()
    private val queue = ConcurrentLinkedQueue<BleWrite>()
    /**
     * The operation that has started and not yet been answered; while it is set doNext starts
     * nothing, and only signalEnd clears it.
     */
    @Volatile private var pending: BleWrite? = null

    fun init(config: BleConfig) = setConfig(config)

    fun configure(config: BleConfig) = setConfig(config)

    /** The config whose slots hear every later event, until another one is set. */
    fun setConfig(config: BleConfig) {
        this.config = config
    }

    fun unregisterCallbacks(config: BleConfig) {
        // Compares by identity, so a screen clearing its own config cannot clear one that a later
        // screen has set.
        if (this.config === config) this.config = null
    }

    fun isConnected(device: BluetoothDevice): Boolean = gatts.containsKey(device)

    /** The discovered services, or null while the device is not connected. */
    fun getServices(device: BluetoothDevice): List<BluetoothGattService>? = gatts[device]?.services

    fun servicesOf(device: BluetoothDevice): List<BluetoothGattService>? = getServices(device)

    fun disconnect(device: BluetoothDevice) = send(DisconnectCommand(device))

    fun readCharacteristic(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) =
        send(CharacteristicRead(device, characteristic))

    fun writeCharacteristic(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, payload: ByteArray) =
        send(CharacteristicWrite(device, characteristic, payload))

    fun write(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, payload: ByteArray) =
        writeCharacteristic(device, characteristic, payload)

    /**
     * Routes by the gatt's device, so the write still goes through the queue and runs only while
     * that device is in gatts.
     */
    fun sendCommand(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, payload: ByteArray) =
        writeCharacteristic(gatt.device, characteristic, payload)

    /** Asks the device for a larger MTU; its answer reaches onMtuChanged. */
    fun sendCommand(device: BluetoothDevice, mtu: Int) = send(MtuRequestCommand(device, mtu))

    fun enableNotifications(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) =
        send(EnableNotificationsCommand(device, characteristic))

    /**
     * Reads the characteristic's value now, and follows its changes where it can notify or
     * indicate. A characteristic the device does not have (null) is skipped.
     */
    fun subscribe(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic?) {
        characteristic ?: return
        readCharacteristic(device, characteristic)
        // This queues two operations, the read first and then the descriptor write, so the current
        // value is reported before change notifications are switched on.
        val live = BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE
        if (characteristic.properties and live != 0) enableNotifications(device, characteristic)
    }

    fun disableNotify(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic?) {
        characteristic?.let { send(DisableNotificationsCommand(device, it)) }
    }

    /** Queues the operation; it runs once every operation queued before it has ended. */
    @Synchronized
    fun send(command: BleWrite) {
        queue.add(command)
        // While an operation is in flight the new command only waits in the queue; signalEnd
        // starts it later through doNext.
        if (pending == null) doNext()
    }

    @Synchronized
    private fun signalEnd() {
        pending = null
        // Chaining doNext here drains the queue: each operation that ends starts the next one.
        doNext()
    }

    @Synchronized
    private fun endIf(type: Class<*>) {
        // Ends only when the pending operation has the expected type, so a late callback (say a
        // read answer while a write is pending) cannot end an unrelated operation.
        if (type.isInstance(pending)) signalEnd()
    }

    @Synchronized
    private fun doNext() {
        if (pending != null) return
        val command = queue.poll() ?: return
        pending = command
        if (command is ConnectCommand) {
            // A device already in gatts, or a connectGatt that returns null, ends the connect at
            // once; otherwise it stays pending until onServicesDiscovered or a failed state change
            // ends it.
            if (gatts.containsKey(command.device) ||
                command.device.connectGatt(command.context, false, callback, BluetoothDevice.TRANSPORT_LE) == null
            ) signalEnd()
            return
        }
        // Operations on a device that is not connected are dropped.
        val gatt = gatts[command.device] ?: return signalEnd()
        when (command) {
            is DisconnectCommand -> {
                // Ended without waiting for a callback: closed removes the device, closes the gatt
                // and fires onDisconnected right here.
                gatt.disconnect()
                closed(gatt)
                signalEnd()
            }
            is CharacteristicRead -> if (!gatt.readCharacteristic(command.characteristic)) signalEnd()
            is CharacteristicWrite -> {
                val characteristic = command.characteristic
                // Characteristics with PROPERTY_WRITE get acknowledged writes; one with only
                // PROPERTY_WRITE_NO_RESPONSE gets WRITE_TYPE_NO_RESPONSE.
                characteristic.writeType =
                    if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0) {
                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    } else {
                        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    }
                // The payload is set on the characteristic only when the write runs, not when it
                // is queued, so two queued writes to one characteristic cannot overwrite each
                // other's value.
                characteristic.value = command.payload
                if (!gatt.writeCharacteristic(characteristic)) signalEnd()
            }
            is EnableNotificationsCommand -> setNotifications(gatt, command.characteristic, true)
            is DisableNotificationsCommand -> setNotifications(gatt, command.characteristic, false)
            is MtuRequestCommand -> if (!gatt.requestMtu(command.mtu)) signalEnd()
            else -> signalEnd()
        }
    }

    private fun setNotifications(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, enable: Boolean) {
        val descriptor = characteristic.getDescriptor(CCC_DESCRIPTOR)
        // Without the CCC descriptor, or if local registration fails, the device cannot be told to
        // send, so the operation ends without a write.
        if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, enable)) return signalEnd()
        descriptor.value = when {
            !enable -> BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            // Indication wins when both are offered: a characteristic with NOTIFY and INDICATE
            // gets ENABLE_INDICATION_VALUE.
            characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0 ->
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            else -> BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        }
        // On success the operation stays pending until onDescriptorWrite ends it.
        if (!gatt.writeDescriptor(descriptor)) signalEnd()
    }

    /** Forgets a connected device and tells the config; false when it was not connected. */
    private fun closed(gatt: BluetoothGatt): Boolean {
        // The remove result makes this act once per connection: a second call for the same gatt
        // returns false and neither closes nor reports again.
        if (gatts.remove(gatt.device) == null) return false
        gatt.close()
        config?.onDisconnected?.invoke(gatt.device)
        return true
    }

    private fun valueArrived(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) {
        config?.onCharacteristicChanged?.invoke(device, characteristic)
        // Every value reaches both slots, onCharacteristicChanged first.
        config?.onCharacteristicRead?.invoke(device, characteristic)
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // A successful connect only starts service discovery; the device is registered later,
            // in onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (gatt.discoverServices()) return
            }
            // Reached on a disconnect, an error, or a discovery that failed to start; closed
            // separates a registered device from one that never finished connecting.
            if (closed(gatt)) {
                // The link dropped: an operation waiting on this device will get no answer.
                if (pending !is DisconnectCommand && pending?.device == gatt.device) signalEnd()
            } else {
                // The device was never registered, so this was a failed attempt: the gatt is
                // closed, onConnectionFailed gets the status and a pending connect is ended.
                gatt.close()
                config?.onConnectionFailed?.invoke(gatt.device, status)
                endIf(ConnectCommand::class.java)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // A failed discovery counts as a failed connection: the non-success status takes
            // onConnectionStateChange's failure path, where closed returns false for a device not
            // yet in gatts.
            if (status != BluetoothGatt.GATT_SUCCESS) return onConnectionStateChange(gatt, status, BluetoothProfile.STATE_CONNECTED)
            // Registered before onConnected runs, so the operations its handler queues find the
            // gatt in doNext.
            gatts[gatt.device] = gatt
            config?.onConnected?.invoke(gatt)
            endIf(ConnectCommand::class.java)
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // A failed read reports nothing but still ends the read.
            if (status == BluetoothGatt.GATT_SUCCESS) valueArrived(gatt.device, characteristic)
            endIf(CharacteristicRead::class.java)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) config?.onCharacteristicWrite?.invoke(gatt.device, characteristic)
            endIf(CharacteristicWrite::class.java)
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Unsolicited values only report; they end no operation.
            valueArrived(gatt.device, characteristic)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS && descriptor.uuid == CCC_DESCRIPTOR) {
                // The written value tells the two commands apart: the disable value goes to
                // onDisableNotifications, any other to onCharacteristicNotify.
                if (descriptor.value.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                    config?.onDisableNotifications?.invoke(gatt.device, descriptor.characteristic)
                } else {
                    config?.onCharacteristicNotify?.invoke(gatt.device, descriptor.characteristic)
                }
            }
            // Ends whatever the status, so a failed descriptor write cannot stall the queue.
            if (pending is EnableNotificationsCommand || pending is DisableNotificationsCommand) signalEnd()
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) config?.onMtuChanged?.invoke(gatt.device, mtu)
            endIf(MtuRequestCommand::class.java)
        }
    }
}

/**
 * The device is kept private and returned by getDevice, which doNext uses to find the device's
 * gatt.
 */
internal class CharacteristicRead(
    private val target: BluetoothDevice,
    val characteristic: BluetoothGattCharacteristic,
) : BleWrite(null) {
    override fun getDevice(): BluetoothDevice = target
}

internal class CharacteristicWrite(
    private val target: BluetoothDevice,
    val characteristic: BluetoothGattCharacteristic,
    val payload: ByteArray,
) : BleWrite(null) {
    override fun getDevice(): BluetoothDevice = target
}

internal class DisableNotificationsCommand(
    private val target: BluetoothDevice,
    val characteristic: BluetoothGattCharacteristic,
) : BleWrite(null) {
    override fun getDevice(): BluetoothDevice = target
}
