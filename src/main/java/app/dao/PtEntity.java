/*
 * Holds one snapshot of a Bluetooth GATT peer's state. The snapshot has six GATT characteristic
 * handles, a connect timestamp, a last-update string and fifty-two boxed readings covering
 * identity, power, compartment, door, temperature, fuel, flow, tire, humidity, jack, ST2100 and
 * GNSS values. Every way of creating an instance ends in the full constructor, so its non-null
 * check on lastUpdateTime applies to all of them. copyWith builds a new instance one field at a
 * time, taking each value either from an existing instance or from its own arguments, as chosen by
 * two bit masks; the defaults constructor reads the same mask1 bits for its two timestamp fields.
 * equals, hashCode and toString walk the same sixty fields in declaration order, so a new field
 * has to be added to all three, to both constructors and to copyWith with a mask bit of its own.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Final and Serializable, with every field public and mutable, so any code holding a reference can
 * change a value after construction. Because equals and hashCode read the current field values,
 * changing a field while the instance sits in a hash-based collection leaves it filed under its
 * old hash.
 */
public final class PtEntity implements Serializable {

    /****************************SHORT MESSAGING****************************/
    public BluetoothGattCharacteristic shortMessageTxCharacteristic;
    public BluetoothGattCharacteristic shortMessageRxCharacteristic;

    /****************************FIRMWARE VERSIONING****************************/
    public BluetoothGattCharacteristic firmwareVersionCharacteristic;

    /****************************GNSS****************************/
    public BluetoothGattCharacteristic gnssAntennaStatusCharacteristic;
    public BluetoothGattCharacteristic gnssPositionInformationCharacteristic;

    /****************************LABEL AND ASSET****************************/
    public BluetoothGattCharacteristic labelOrAssetCharacteristic;

    /**
     * A primitive long, so it can never be null, unlike gnssFixTime. The defaults constructor
     * replaces the passed value with System.currentTimeMillis(), in milliseconds since the epoch,
     * when bit 64 of mask1 is set. Otherwise it is stored exactly as given, including 0.
     */
    public long connectTimestamp;

    /**
     * The only reference field that every construction path refuses as null; hashCode relies on
     * this and calls its hashCode() directly. The defaults constructor stores the empty string
     * here when bit 128 of mask1 is set.
     */
    public String lastUpdateTime;

    /**
     * From here on, the identity and reading fields are reference types, so each can hold null;
     * the defaults constructor stores null in all of them. No field from here down is
     * range-checked or validated on construction.
     */
    public String serialNumber;
    public String assetID;
    public String firmwareID;
    @Nullable
    public Integer cellModemState;
    @Nullable
    public Integer gpsStatus;
    public String trailerSerialNumber;
    @Nullable
    public Integer microType;
    @Nullable
    public Integer powerControlType;
    @Nullable
    public Integer microCommunication;
    @Nullable
    public Integer reeferPowerStatus;
    /**
     * Nothing ties this count to the compartment or door fields below: only compartment1 fields
     * exist, and all three door pairs are stored whatever count is held here.
     */
    public Integer numberOfCompartments;
    @Nullable
    public Integer batteryVoltage;
    public Integer powerMode;
    public Integer compartment1SetPoint;
    public Integer compartment1Return;
    public Integer compartment1SupplyOrDischarge;
    public Integer door1Configuration;
    public Integer door1Status;
    public Integer door2Configuration;
    public Integer door2Status;
    public Integer door3Configuration;
    public Integer door3Status;
    public Integer temperature1Source;
    public Integer temperature1;
    public Integer temperature2Source;
    public Integer temperature2;
    public Integer temperature3Source;
    public Integer temperature3;
    public Integer pt6RemoteSensor1;
    public Integer pt6RemoteSensor2;
    public Integer pt6RemoteSensor3;
    public Integer fuelSensorType;
    public Integer fuelPercentage;
    public Integer fuelCapacity;
    public Integer flowMeterConfiguration;
    public Integer flowMeterCounter;
    @Nullable
    public Integer tireMaxEnabled;
    public Integer tireMaxCounts;
    public Integer humidityEnabled;
    public Integer humidityPercentage;
    public Integer miJackConfiguration;
    public Integer miJackStatus;
    public Integer st2100Configuration;
    public Integer st2100CommStatus;
    public String st2100SerialNumber;
    /**
     * A boxed Long, unlike connectTimestamp. Its null case adds 0 to hashCode, and a non-null
     * value goes through Long.hashCode, which folds high and low halves with the same xor that
     * hashCode applies to connectTimestamp.
     */
    public Long gnssFixTime;
    public Integer gnssFixType;
    public Double gnssLatitude;
    public Double gnssLongitude;
    /**
     * gnssSpeed is a Float while the coordinates next to it are Double, and gnssHeading is held as
     * a String. The constructors and copyWith pass all of them through with no conversion.
     */
    public Float gnssSpeed;
    public String gnssHeading;
    public Double gnssDop; //Dilution of Precision


    /**
     * The full constructor. It first rejects a null lastUpdateTime, then stores each argument in
     * the field of the same name, with no range checks. The defaults constructor, and through it
     * the no-argument constructor, end here, as does copyWith. Validation placed here therefore
     * covers every way of creating an instance.
     */
    public PtEntity(BluetoothGattCharacteristic shortMessageTxCharacteristic,
                    BluetoothGattCharacteristic shortMessageRxCharacteristic,
                    BluetoothGattCharacteristic firmwareVersionCharacteristic,
                    BluetoothGattCharacteristic gnssAntennaStatusCharacteristic,
                    BluetoothGattCharacteristic gnssPositionInformationCharacteristic,
                    BluetoothGattCharacteristic labelOrAssetCharacteristic,
                    long connectTimestamp,
                    String lastUpdateTime,
                    String serialNumber, String assetID, String firmwareID, Integer cellModemState, Integer gpsStatus, String trailerSerialNumber, Integer microType, Integer powerControlType, Integer microCommunication, Integer reeferPowerStatus, Integer numberOfCompartments, Integer batteryVoltage, Integer powerMode, Integer compartment1SetPoint, Integer compartment1Return, Integer compartment1SupplyOrDischarge, Integer door1Configuration, Integer door1Status, Integer door2Configuration, Integer door2Status, Integer door3Configuration, Integer door3Status, Integer temperature1Source, Integer temperature1, Integer temperature2Source, Integer temperature2, Integer temperature3Source, Integer temperature3, Integer pt6RemoteSensor1, Integer pt6RemoteSensor2, Integer pt6RemoteSensor3, Integer fuelSensorType, Integer fuelPercentage, Integer fuelCapacity, Integer flowMeterConfiguration, Integer flowMeterCounter, Integer tireMaxEnabled, Integer tireMaxCounts, Integer humidityEnabled, Integer humidityPercentage, Integer miJackConfiguration, Integer miJackStatus, Integer st2100Configuration, Integer st2100CommStatus, String st2100SerialNumber, Long gnssFixTime, Integer gnssFixType, Double gnssLatitude, Double gnssLongitude, Float gnssSpeed, String gnssHeading, Double gnssDop) {
        // This runs before any field is assigned, so a null lastUpdateTime makes construction
        // throw and no partly filled instance is produced. The string argument names the parameter
        // in the exception message.
        Intrinsics.checkNotNullParameter((Object) lastUpdateTime, "lastUpdateTime");
        // Reference fields are assigned, not duplicated, so the characteristic objects and strings
        // are shared with the caller. A change made to a characteristic through another reference
        // shows here as well.
        this.shortMessageTxCharacteristic = shortMessageTxCharacteristic;
        this.shortMessageRxCharacteristic = shortMessageRxCharacteristic;
        this.firmwareVersionCharacteristic = firmwareVersionCharacteristic;
        this.gnssAntennaStatusCharacteristic = gnssAntennaStatusCharacteristic;
        this.gnssPositionInformationCharacteristic = gnssPositionInformationCharacteristic;
        this.labelOrAssetCharacteristic = labelOrAssetCharacteristic;
        this.connectTimestamp = connectTimestamp;
        this.lastUpdateTime = lastUpdateTime;
        this.serialNumber = serialNumber;
        this.assetID = assetID;
        this.firmwareID = firmwareID;
        this.cellModemState = cellModemState;
        this.gpsStatus = gpsStatus;
        this.trailerSerialNumber = trailerSerialNumber;
        this.microType = microType;
        this.powerControlType = powerControlType;
        this.microCommunication = microCommunication;
        this.reeferPowerStatus = reeferPowerStatus;
        this.numberOfCompartments = numberOfCompartments;
        this.batteryVoltage = batteryVoltage;
        this.powerMode = powerMode;
        this.compartment1SetPoint = compartment1SetPoint;
        this.compartment1Return = compartment1Return;
        this.compartment1SupplyOrDischarge = compartment1SupplyOrDischarge;
        this.door1Configuration = door1Configuration;
        this.door1Status = door1Status;
        this.door2Configuration = door2Configuration;
        this.door2Status = door2Status;
        this.door3Configuration = door3Configuration;
        this.door3Status = door3Status;
        this.temperature1Source = temperature1Source;
        this.temperature1 = temperature1;
        this.temperature2Source = temperature2Source;
        this.temperature2 = temperature2;
        this.temperature3Source = temperature3Source;
        this.temperature3 = temperature3;
        this.pt6RemoteSensor1 = pt6RemoteSensor1;
        this.pt6RemoteSensor2 = pt6RemoteSensor2;
        this.pt6RemoteSensor3 = pt6RemoteSensor3;
        this.fuelSensorType = fuelSensorType;
        this.fuelPercentage = fuelPercentage;
        this.fuelCapacity = fuelCapacity;
        this.flowMeterConfiguration = flowMeterConfiguration;
        this.flowMeterCounter = flowMeterCounter;
        this.tireMaxEnabled = tireMaxEnabled;
        this.tireMaxCounts = tireMaxCounts;
        this.humidityEnabled = humidityEnabled;
        this.humidityPercentage = humidityPercentage;
        this.miJackConfiguration = miJackConfiguration;
        this.miJackStatus = miJackStatus;
        this.st2100Configuration = st2100Configuration;
        this.st2100CommStatus = st2100CommStatus;
        this.st2100SerialNumber = st2100SerialNumber;
        this.gnssFixTime = gnssFixTime;
        this.gnssFixType = gnssFixType;
        this.gnssLatitude = gnssLatitude;
        this.gnssLongitude = gnssLongitude;
        this.gnssSpeed = gnssSpeed;
        this.gnssHeading = gnssHeading;
        this.gnssDop = gnssDop;
    }

    // Defaults constructor: bit 0x40 of mask1 selects the current time, bit 0x80 an empty lastUpdateTime; all other values start as null
    public PtEntity(BluetoothGattCharacteristic shortMessageTxCharacteristic, BluetoothGattCharacteristic shortMessageRxCharacteristic, BluetoothGattCharacteristic firmwareVersionCharacteristic, BluetoothGattCharacteristic gnssAntennaStatusCharacteristic, BluetoothGattCharacteristic gnssPositionInformationCharacteristic, BluetoothGattCharacteristic labelOrAssetCharacteristic, long connectTimestamp, String lastUpdateTime, String serialNumber, String assetID, String firmwareID, Integer cellModemState, Integer gpsStatus, String trailerSerialNumber, Integer microType, Integer powerControlType, Integer microCommunication, Integer reeferPowerStatus, Integer numberOfCompartments, Integer batteryVoltage, Integer powerMode, Integer compartment1SetPoint, Integer compartment1Return, Integer compartment1SupplyOrDischarge, Integer door1Configuration, Integer door1Status, Integer door2Configuration, Integer door2Status, Integer door3Configuration, Integer door3Status, Integer temperature1Source, Integer temperature1, Integer temperature2Source, Integer temperature2, Integer temperature3Source, Integer temperature3, Integer pt6RemoteSensor1, Integer pt6RemoteSensor2, Integer pt6RemoteSensor3, Integer fuelSensorType, Integer fuelPercentage, Integer fuelCapacity, Integer flowMeterConfiguration, Integer flowMeterCounter, Integer tireMaxEnabled, Integer tireMaxCounts, Integer humidityEnabled, Integer humidityPercentage, Integer miJackConfiguration, Integer miJackStatus, Integer st2100Configuration, Integer st2100CommStatus, String st2100SerialNumber, Long gnssFixTime, Integer gnssFixType, Double gnssLatitude, Double gnssLongitude, Float gnssSpeed, String gnssHeading, Double gnssDop, int mask1, int mask2) {
        // Worked case: mask1 = -1 sets bits 64 and 128, giving connectTimestamp =
        // System.currentTimeMillis() and lastUpdateTime = "" whatever was passed. mask1 = 0 keeps
        // the passed timestamp and string, and a null string then fails the full constructor's
        // check. mask1 = 64 alone gives the current time together with the passed string.
        this(null, null, null, null, null, null, (mask1 & 64) != 0 ? System.currentTimeMillis() : connectTimestamp,
                (mask1 & 128) != 0 ? "" : lastUpdateTime, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
    }

    /**
     * Builds a new instance in which each field comes from that when its mask bit is set, and from
     * the matching argument when the bit is clear. that is only read, never changed. mask1 bits 1
     * through 2^31 cover shortMessageTxCharacteristic through temperature1, and mask2 bits 1
     * through 2^27 cover temperature2Source through gnssDop, both in declaration order. Each
     * ternary reads only its chosen branch, so with both masks zero, that is never dereferenced
     * and may be null.
     */
    public static PtEntity copyWith(PtEntity that, BluetoothGattCharacteristic shortMessageTxCharacteristic, BluetoothGattCharacteristic shortMessageRxCharacteristic, BluetoothGattCharacteristic firmwareVersionCharacteristic, BluetoothGattCharacteristic gnssAntennaStatusCharacteristic, BluetoothGattCharacteristic gnssPositionInformationCharacteristic, BluetoothGattCharacteristic labelOrAssetCharacteristic, long connectTimestamp, String lastUpdateTime, String serialNumber, String assetID, String firmwareID, Integer cellModemState, Integer gpsStatus, String trailerSerialNumber, Integer microType, Integer powerControlType, Integer microCommunication, Integer reeferPowerStatus, Integer numberOfCompartments, Integer batteryVoltage, Integer powerMode, Integer compartment1SetPoint, Integer compartment1Return, Integer compartment1SupplyOrDischarge, Integer door1Configuration, Integer door1Status, Integer door2Configuration, Integer door2Status, Integer door3Configuration, Integer door3Status, Integer temperature1Source, Integer temperature1, Integer temperature2Source, Integer temperature2, Integer temperature3Source, Integer temperature3, Integer pt6RemoteSensor1, Integer pt6RemoteSensor2, Integer pt6RemoteSensor3, Integer fuelSensorType, Integer fuelPercentage, Integer fuelCapacity, Integer flowMeterConfiguration, Integer flowMeterCounter, Integer tireMaxEnabled, Integer tireMaxCounts, Integer humidityEnabled, Integer humidityPercentage, Integer miJackConfiguration, Integer miJackStatus, Integer st2100Configuration, Integer st2100CommStatus, String st2100SerialNumber, Long gnssFixTime, Integer gnssFixType, Double gnssLatitude, Double gnssLongitude, Float gnssSpeed, String gnssHeading, Double gnssDop, int mask1,int mask2) {
        // Example: to change only serialNumber, pass mask1 = -1 & ~256 and mask2 = 268435455.
        // Every field then comes from that except serialNumber, which is taken from the argument.
        // Arguments for fields whose bits are set are ignored, so callers may pass null or 0 in
        // those positions.
        BluetoothGattCharacteristic shortMessageTxCharacteristic2 = (mask1 & 1) != 0 ? that.shortMessageTxCharacteristic : shortMessageTxCharacteristic;
        BluetoothGattCharacteristic shortMessageRxCharacteristic2 = (mask1 & 2) != 0 ? that.shortMessageRxCharacteristic : shortMessageRxCharacteristic;
        BluetoothGattCharacteristic firmwareVersionCharacteristic2 = (mask1 & 4) != 0 ? that.firmwareVersionCharacteristic : firmwareVersionCharacteristic;
        BluetoothGattCharacteristic gnssAntennaStatusCharacteristic2 = (mask1 & 8) != 0 ? that.gnssAntennaStatusCharacteristic : gnssAntennaStatusCharacteristic;
        BluetoothGattCharacteristic gnssPositionInformationCharacteristic2 = (mask1 & 16) != 0 ? that.gnssPositionInformationCharacteristic : gnssPositionInformationCharacteristic;
        BluetoothGattCharacteristic labelOrAssetCharacteristic2 = (mask1 & 32) != 0 ? that.labelOrAssetCharacteristic : labelOrAssetCharacteristic;
        // The primitive timestamp is chosen the same way as the references. With bit 64 clear, the
        // connectTimestamp argument is used even when it is 0.
        long connectTimestamp2 = (mask1 & 64) != 0 ? that.connectTimestamp : connectTimestamp;
        // With bit 128 set, the value is copied from that.lastUpdateTime, which passed the
        // non-null check when that was built. With the bit clear, the argument is used and is
        // checked below before construction.
        String lastUpdateTime2 = (mask1 & 128) != 0 ? that.lastUpdateTime : lastUpdateTime;
        String serialNumber2 = (mask1 & 256) != 0 ? that.serialNumber : serialNumber;
        String assetID2 = (mask1 & 512) != 0 ? that.assetID : assetID;
        String firmwareID2 = (mask1 & 1024) != 0 ? that.firmwareID : firmwareID;
        Integer cellModemState2 = (mask1 & 2048) != 0 ? that.cellModemState : cellModemState;
        Integer gpsStatus2 = (mask1 & 4096) != 0 ? that.gpsStatus : gpsStatus;
        String trailerSerialNumber2 = (mask1 & 8192) != 0 ? that.trailerSerialNumber : trailerSerialNumber;
        Integer microType2 = (mask1 & 16384) != 0 ? that.microType : microType;
        Integer powerControlType2 = (mask1 & 32768) != 0 ? that.powerControlType : powerControlType;
        Integer microCommunication2 = (mask1 & 65536) != 0 ? that.microCommunication : microCommunication;
        Integer reeferPowerStatus2 = (mask1 & 131072) != 0 ? that.reeferPowerStatus : reeferPowerStatus;
        Integer numberOfCompartments2 = (mask1 & 262144) != 0 ? that.numberOfCompartments : numberOfCompartments;
        Integer batteryVoltage2 = (mask1 & 524288) != 0 ? that.batteryVoltage : batteryVoltage;
        Integer powerMode2 = (mask1 & 1048576) != 0 ? that.powerMode : powerMode;
        Integer compartment1SetPoint2 = (mask1 & 2097152) != 0 ? that.compartment1SetPoint : compartment1SetPoint;
        Integer compartment1Return2 = (mask1 & 4194304) != 0 ? that.compartment1Return : compartment1Return;
        Integer compartment1SupplyOrDischarge2 = (mask1 & 8388608) != 0 ? that.compartment1SupplyOrDischarge : compartment1SupplyOrDischarge;
        Integer door1Configuration2 = (mask1 & 16777216) != 0 ? that.door1Configuration : door1Configuration;
        Integer door1Status2 = (mask1 & 33554432) != 0 ? that.door1Status : door1Status;
        Integer door2Configuration2 = (mask1 & 67108864) != 0 ? that.door2Configuration : door2Configuration;
        Integer door2Status2 = (mask1 & 134217728) != 0 ? that.door2Status : door2Status;
        Integer door3Configuration2 = (mask1 & 268435456) != 0 ? that.door3Configuration : door3Configuration;
        Integer door3Status2 = (mask1 & 536870912) != 0 ? that.door3Status : door3Status;
        Integer temperature1Source2 = (mask1 & 1073741824) != 0 ? that.temperature1Source : temperature1Source;
        // The last mask1 field uses the sign bit. Integer.MIN_VALUE is 1 << 31, so mask1 &
        // Integer.MIN_VALUE tests that bit even though such a mask1 is negative. mask1 = -1 sets
        // all 32 bits and keeps every mask1 field from that.
        Integer temperature1_2 = (mask1 & Integer.MIN_VALUE) != 0 ? that.temperature1 : temperature1;
        // mask2 starts again at bit 1, so the same number picks a different field in each mask.
        // Bit 64 in mask2 takes pt6RemoteSensor3 from that, while bit 64 in mask1 takes
        // connectTimestamp.
        Integer temperature2Source2 = (mask2 & 1) != 0 ? that.temperature2Source : temperature2Source;
        Integer temperature2_2 = (mask2 & 2) != 0 ? that.temperature2 : temperature2;
        Integer temperature3Source2 = (mask2 & 4) != 0 ? that.temperature3Source : temperature3Source;
        Integer temperature3_2 = (mask2 & 8) != 0 ? that.temperature3 : temperature3;
        Integer pt6RemoteSensor1_2 = (mask2 & 16) != 0 ? that.pt6RemoteSensor1 : pt6RemoteSensor1;
        Integer pt6RemoteSensor2_2 = (mask2 & 32) != 0 ? that.pt6RemoteSensor2 : pt6RemoteSensor2;
        Integer pt6RemoteSensor3_2 = (mask2 & 64) != 0 ? that.pt6RemoteSensor3 : pt6RemoteSensor3;
        Integer fuelSensorType2 = (mask2 & 128) != 0 ? that.fuelSensorType : fuelSensorType;
        Integer fuelPercentage2 = (mask2 & 256) != 0 ? that.fuelPercentage : fuelPercentage;
        Integer fuelCapacity2 = (mask2 & 512) != 0 ? that.fuelCapacity : fuelCapacity;
        Integer flowMeterConfiguration2 = (mask2 & 1024) != 0 ? that.flowMeterConfiguration : flowMeterConfiguration;
        Integer flowMeterCounter2 = (mask2 & 2048) != 0 ? that.flowMeterCounter : flowMeterCounter;
        Integer tireMaxEnabled2 = (mask2 & 4096) != 0 ? that.tireMaxEnabled : tireMaxEnabled;
        Integer tireMaxCounts2 = (mask2 & 8192) != 0 ? that.tireMaxCounts : tireMaxCounts;
        Integer humidityEnabled2 = (mask2 & 16384) != 0 ? that.humidityEnabled : humidityEnabled;
        Integer humidityPercentage2 = (mask2 & 32768) != 0 ? that.humidityPercentage : humidityPercentage;
        Integer miJackConfiguration2 = (mask2 & 65536) != 0 ? that.miJackConfiguration : miJackConfiguration;
        Integer miJackStatus2 = (mask2 & 131072) != 0 ? that.miJackStatus : miJackStatus;
        Integer st2100Configuration2 = (mask2 & 262144) != 0 ? that.st2100Configuration : st2100Configuration;
        Integer st2100CommStatus2 = (mask2 & 524288) != 0 ? that.st2100CommStatus : st2100CommStatus;
        String st2100SerialNumber2 = (mask2 & 1048576) != 0 ? that.st2100SerialNumber : st2100SerialNumber;
        Long gnssFixTime2 = (mask2 & 2097152) != 0 ? that.gnssFixTime : gnssFixTime;
        Integer gnssFixType2 = (mask2 & 4194304) != 0 ? that.gnssFixType : gnssFixType;
        // The operands are written in the other order here, but & is commutative, so this tests
        // bit 2^23 of mask2 like the surrounding lines.
        Double gnssLatitude2 = (8388608 & mask2) != 0 ? that.gnssLatitude : gnssLatitude;
        Double gnssLongitude2 = (mask2 & 16777216) != 0 ? that.gnssLongitude : gnssLongitude;
        Float gnssSpeed2 = (mask2 & 33554432) != 0 ? that.gnssSpeed : gnssSpeed;
        String gnssHeading2 = (mask2 & 67108864) != 0 ? that.gnssHeading : gnssHeading;
        // The highest mask2 bit in use is 2^27, and bits above it have no effect. That makes
        // 268435455, which is 2^28 - 1, the smallest value that selects every mask2 field.
        Double gnssDop2 = (mask2 & 134217728) != 0 ? that.gnssDop : gnssDop;
        // The chosen value is checked before construction, so a null passed with bit 128 clear
        // fails here under the name lastUpdateTime. The full constructor then repeats the same
        // check.
        Intrinsics.checkNotNullParameter((Object) lastUpdateTime2, "lastUpdateTime");
        // The arguments follow the full constructor's parameter order exactly. Most are Integer,
        // so swapping two neighbours would still compile and quietly store values in the wrong
        // fields; keep this list in step with the declarations.
        return new PtEntity(shortMessageTxCharacteristic2, shortMessageRxCharacteristic2,firmwareVersionCharacteristic2, gnssAntennaStatusCharacteristic2, gnssPositionInformationCharacteristic2, labelOrAssetCharacteristic2, connectTimestamp2, lastUpdateTime2, serialNumber2, assetID2, firmwareID2, cellModemState2, gpsStatus2,trailerSerialNumber2, microType2, powerControlType2, microCommunication2, reeferPowerStatus2, numberOfCompartments2, batteryVoltage2, powerMode2, compartment1SetPoint2, compartment1Return2, compartment1SupplyOrDischarge2, door1Configuration2, door1Status2, door2Configuration2, door2Status2, door3Configuration2, door3Status2, temperature1Source2, temperature1_2, temperature2Source2, temperature2_2, temperature3Source2, temperature3_2, pt6RemoteSensor1_2, pt6RemoteSensor2_2, pt6RemoteSensor3_2, fuelSensorType2, fuelPercentage2, fuelCapacity2, flowMeterConfiguration2, flowMeterCounter2, tireMaxEnabled2, tireMaxCounts2, humidityEnabled2, humidityPercentage2, miJackConfiguration2, miJackStatus2, st2100Configuration2,st2100CommStatus2, st2100SerialNumber2, gnssFixTime2, gnssFixType2, gnssLatitude2, gnssLongitude2, gnssSpeed2, gnssHeading2, gnssDop2);
    }

    /**
     * Passes mask1 = -1 to the defaults constructor, so the result has connectTimestamp set to the
     * current time, lastUpdateTime set to "" and null in every other field. Two instances made
     * this way are unequal whenever the clock ticked between the calls, because equals compares
     * connectTimestamp.
     */
    public PtEntity() {
        // The 0L timestamp and null string given here never reach the fields: bits 64 and 128 are
        // both set in mask1 = -1, so both values are replaced.
        this(null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, -1, 268435455);
    }

    /**
     * Value equality over all sixty fields in declaration order, returning false at the first
     * difference. Intrinsics.areEqual treats two nulls as equal and a null against a value as
     * unequal; otherwise it calls equals on the first operand. Integer, String and the other boxed
     * values therefore compare by value.
     */
    @Override
    public boolean equals(Object obj) {
        // The same-reference shortcut makes x.equals(x) true at once and skips the sixty field
        // comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without any dereference.
        // Because the class is final, no subclass can make this test asymmetric.
        if (!(obj instanceof PtEntity)) {
            return false;
        }
        PtEntity that = (PtEntity) obj;
        // Characteristic handles are compared through their own equals, so the result for these
        // six fields depends on how BluetoothGattCharacteristic defines equality.
        if (!Intrinsics.areEqual((Object) this.shortMessageTxCharacteristic, (Object) that.shortMessageTxCharacteristic)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.shortMessageRxCharacteristic, (Object) that.shortMessageRxCharacteristic)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firmwareVersionCharacteristic, (Object) that.firmwareVersionCharacteristic)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gnssAntennaStatusCharacteristic, (Object) that.gnssAntennaStatusCharacteristic)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gnssPositionInformationCharacteristic, (Object) that.gnssPositionInformationCharacteristic)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.labelOrAssetCharacteristic, (Object) that.labelOrAssetCharacteristic)) {
            return false;
        }
        // The only primitive comparison, since connectTimestamp is a long. A default 0 on both
        // sides counts as equal here, just as two nulls do in the boxed checks.
        if (this.connectTimestamp != that.connectTimestamp) {
            return false;
        }
        // Compared with String.equals, so the "" stored by the defaults constructor matches only
        // another empty string and never a different value.
        if (!Intrinsics.areEqual((Object) this.lastUpdateTime, (Object) that.lastUpdateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.serialNumber, (Object) that.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.assetID, (Object) that.assetID)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firmwareID, (Object) that.firmwareID)) {
            return false;
        }
        // Integer fields compare by value through Integer.equals, so two separately boxed 5s are
        // equal. Each field has a fixed declared type, so both sides always hold the same wrapper
        // type.
        if (!Intrinsics.areEqual((Object) this.cellModemState, (Object) that.cellModemState)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gpsStatus, (Object) that.gpsStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.trailerSerialNumber, (Object) that.trailerSerialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.microType, (Object) that.microType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.powerControlType, (Object) that.powerControlType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.microCommunication, (Object) that.microCommunication)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.reeferPowerStatus, (Object) that.reeferPowerStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.numberOfCompartments, (Object) that.numberOfCompartments)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.batteryVoltage, (Object) that.batteryVoltage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.powerMode, (Object) that.powerMode)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.compartment1SetPoint, (Object) that.compartment1SetPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.compartment1Return, (Object) that.compartment1Return)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.compartment1SupplyOrDischarge, (Object) that.compartment1SupplyOrDischarge)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.door1Configuration, (Object) that.door1Configuration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.door1Status, (Object) that.door1Status)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.door2Configuration, (Object) that.door2Configuration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.door2Status, (Object) that.door2Status)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.door3Configuration, (Object) that.door3Configuration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.door3Status, (Object) that.door3Status)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.temperature1Source, (Object) that.temperature1Source)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.temperature1, (Object) that.temperature1)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.temperature2Source, (Object) that.temperature2Source)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.temperature2, (Object) that.temperature2)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.temperature3Source, (Object) that.temperature3Source)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.temperature3, (Object) that.temperature3)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.pt6RemoteSensor1, (Object) that.pt6RemoteSensor1)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.pt6RemoteSensor2, (Object) that.pt6RemoteSensor2)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.pt6RemoteSensor3, (Object) that.pt6RemoteSensor3)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.fuelSensorType, (Object) that.fuelSensorType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.fuelPercentage, (Object) that.fuelPercentage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.fuelCapacity, (Object) that.fuelCapacity)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.flowMeterConfiguration, (Object) that.flowMeterConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.flowMeterCounter, (Object) that.flowMeterCounter)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.tireMaxEnabled, (Object) that.tireMaxEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.tireMaxCounts, (Object) that.tireMaxCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.humidityEnabled, (Object) that.humidityEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.humidityPercentage, (Object) that.humidityPercentage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.miJackConfiguration, (Object) that.miJackConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.miJackStatus, (Object) that.miJackStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.st2100Configuration, (Object) that.st2100Configuration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.st2100CommStatus, (Object) that.st2100CommStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.st2100SerialNumber, (Object) that.st2100SerialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gnssFixTime, (Object) that.gnssFixTime)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gnssFixType, (Object) that.gnssFixType)) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
        // hashCode uses Double.hashCode, which follows the same rule and keeps the two methods
        // consistent.
        if (!Intrinsics.areEqual((Object) this.gnssLatitude, (Object) that.gnssLatitude)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gnssLongitude, (Object) that.gnssLongitude)) {
            return false;
        }
        // Float.equals follows the same rule as Double.equals: NaN matches NaN, and 0.0f differs
        // from -0.0f.
        if (!Intrinsics.areEqual((Object) this.gnssSpeed, (Object) that.gnssSpeed)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.gnssHeading, (Object) that.gnssHeading)) {
            return false;
        }
        // The last comparison decides the result: true only when every earlier check passed and
        // gnssDop also matches.
        if (Intrinsics.areEqual((Object) this.gnssDop, (Object) that.gnssDop)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the same sixty fields as equals into one int with the multiply-by-31 rule. Each step
     * adds a field's hash to the running total and multiplies by 31 before the next field, and a
     * null field adds 0. For two fields a and b the result is h(a) * 31 + h(b). int overflow wraps
     * without error, which is acceptable for a hash. Equal objects get equal hashes as long as
     * both methods cover the same fields.
     */
    @Override
    public int hashCode() {
        BluetoothGattCharacteristic bluetoothGattCharacteristic = this.shortMessageTxCharacteristic;
        // Holds gnssDop's hash. It stays 0 when gnssDop is null, because the last field is added
        // outside the chain of ternaries.
        int i = 0;
        // Worked start: with all six characteristics null, each step adds 0 and multiplies 0 by
        // 31, so the total is still 0 when connectTimestamp is reached.
        int hashCode = (bluetoothGattCharacteristic == null ? 0 : bluetoothGattCharacteristic.hashCode()) * 31;
        BluetoothGattCharacteristic bluetoothGattCharacteristic2 = this.shortMessageRxCharacteristic;
        int hashCode2 = (hashCode + (bluetoothGattCharacteristic2 == null ? 0 : bluetoothGattCharacteristic2.hashCode())) * 31;
        BluetoothGattCharacteristic bluetoothGattCharacteristic3 = this.firmwareVersionCharacteristic;
        int hashCode3 = (hashCode2 + (bluetoothGattCharacteristic3 == null ? 0 : bluetoothGattCharacteristic3.hashCode())) * 31;
        BluetoothGattCharacteristic bluetoothGattCharacteristic4 = this.gnssAntennaStatusCharacteristic;
        int hashCode4 = (hashCode3 + (bluetoothGattCharacteristic4 == null ? 0 : bluetoothGattCharacteristic4.hashCode())) * 31;
        BluetoothGattCharacteristic bluetoothGattCharacteristic5 = this.gnssPositionInformationCharacteristic;
        int hashCode5 = (hashCode4 + (bluetoothGattCharacteristic5 == null ? 0 : bluetoothGattCharacteristic5.hashCode())) * 31;
        BluetoothGattCharacteristic bluetoothGattCharacteristic6 = this.labelOrAssetCharacteristic;
        int hashCode6 = (hashCode5 + (bluetoothGattCharacteristic6 == null ? 0 : bluetoothGattCharacteristic6.hashCode())) * 31;
        // The long is folded into an int as (int)(j ^ (j >>> 32)). For example, j = 0x100000001
        // gives 0x100000001 ^ 0x1 = 0x100000000, whose low 32 bits are 0. Differences in either
        // half of the timestamp can therefore change the hash.
        long j = this.connectTimestamp;
        // lastUpdateTime is hashed with no null check, because every constructor rejects null for
        // it; "" hashes to 0.
        int hashCode7 = (((hashCode6 + ((int) (j ^ (j >>> 32)))) * 31) + this.lastUpdateTime.hashCode()) * 31;
        String str = this.serialNumber;
        int hashCode8 = (hashCode7 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.assetID;
        int hashCode9 = (hashCode8 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.firmwareID;
        int hashCode10 = (hashCode9 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.cellModemState;
        int hashCode11 = (hashCode10 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.gpsStatus;
        int hashCode12 = (hashCode11 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str4 = this.trailerSerialNumber;
        int hashCode13 = (hashCode12 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num3 = this.microType;
        int hashCode14 = (hashCode13 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.powerControlType;
        int hashCode15 = (hashCode14 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.microCommunication;
        int hashCode16 = (hashCode15 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Integer num6 = this.reeferPowerStatus;
        int hashCode17 = (hashCode16 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Integer num7 = this.numberOfCompartments;
        int hashCode18 = (hashCode17 + (num7 == null ? 0 : num7.hashCode())) * 31;
        Integer num8 = this.batteryVoltage;
        int hashCode19 = (hashCode18 + (num8 == null ? 0 : num8.hashCode())) * 31;
        Integer num9 = this.powerMode;
        int hashCode20 = (hashCode19 + (num9 == null ? 0 : num9.hashCode())) * 31;
        Integer num10 = this.compartment1SetPoint;
        int hashCode21 = (hashCode20 + (num10 == null ? 0 : num10.hashCode())) * 31;
        Integer num11 = this.compartment1Return;
        int hashCode22 = (hashCode21 + (num11 == null ? 0 : num11.hashCode())) * 31;
        Integer num12 = this.compartment1SupplyOrDischarge;
        int hashCode23 = (hashCode22 + (num12 == null ? 0 : num12.hashCode())) * 31;
        Integer num13 = this.door1Configuration;
        int hashCode24 = (hashCode23 + (num13 == null ? 0 : num13.hashCode())) * 31;
        Integer num14 = this.door1Status;
        int hashCode25 = (hashCode24 + (num14 == null ? 0 : num14.hashCode())) * 31;
        Integer num15 = this.door2Configuration;
        int hashCode26 = (hashCode25 + (num15 == null ? 0 : num15.hashCode())) * 31;
        Integer num16 = this.door2Status;
        int hashCode27 = (hashCode26 + (num16 == null ? 0 : num16.hashCode())) * 31;
        Integer num17 = this.door3Configuration;
        int hashCode28 = (hashCode27 + (num17 == null ? 0 : num17.hashCode())) * 31;
        Integer num18 = this.door3Status;
        int hashCode29 = (hashCode28 + (num18 == null ? 0 : num18.hashCode())) * 31;
        Integer num19 = this.temperature1Source;
        int hashCode30 = (hashCode29 + (num19 == null ? 0 : num19.hashCode())) * 31;
        Integer num20 = this.temperature1;
        int hashCode31 = (hashCode30 + (num20 == null ? 0 : num20.hashCode())) * 31;
        Integer num21 = this.temperature2Source;
        int hashCode32 = (hashCode31 + (num21 == null ? 0 : num21.hashCode())) * 31;
        Integer num22 = this.temperature2;
        int hashCode33 = (hashCode32 + (num22 == null ? 0 : num22.hashCode())) * 31;
        Integer num23 = this.temperature3Source;
        int hashCode34 = (hashCode33 + (num23 == null ? 0 : num23.hashCode())) * 31;
        Integer num24 = this.temperature3;
        int hashCode35 = (hashCode34 + (num24 == null ? 0 : num24.hashCode())) * 31;
        Integer num25 = this.pt6RemoteSensor1;
        int hashCode36 = (hashCode35 + (num25 == null ? 0 : num25.hashCode())) * 31;
        Integer num26 = this.pt6RemoteSensor2;
        int hashCode37 = (hashCode36 + (num26 == null ? 0 : num26.hashCode())) * 31;
        Integer num27 = this.pt6RemoteSensor3;
        int hashCode38 = (hashCode37 + (num27 == null ? 0 : num27.hashCode())) * 31;
        Integer num28 = this.fuelSensorType;
        int hashCode39 = (hashCode38 + (num28 == null ? 0 : num28.hashCode())) * 31;
        Integer num29 = this.fuelPercentage;
        int hashCode40 = (hashCode39 + (num29 == null ? 0 : num29.hashCode())) * 31;
        Integer num30 = this.fuelCapacity;
        int hashCode41 = (hashCode40 + (num30 == null ? 0 : num30.hashCode())) * 31;
        Integer num31 = this.flowMeterConfiguration;
        int hashCode42 = (hashCode41 + (num31 == null ? 0 : num31.hashCode())) * 31;
        Integer num32 = this.flowMeterCounter;
        int hashCode43 = (hashCode42 + (num32 == null ? 0 : num32.hashCode())) * 31;
        Integer num33 = this.tireMaxEnabled;
        int hashCode44 = (hashCode43 + (num33 == null ? 0 : num33.hashCode())) * 31;
        Integer num34 = this.tireMaxCounts;
        int hashCode45 = (hashCode44 + (num34 == null ? 0 : num34.hashCode())) * 31;
        Integer num35 = this.humidityEnabled;
        int hashCode46 = (hashCode45 + (num35 == null ? 0 : num35.hashCode())) * 31;
        Integer num36 = this.humidityPercentage;
        int hashCode47 = (hashCode46 + (num36 == null ? 0 : num36.hashCode())) * 31;
        Integer num37 = this.miJackConfiguration;
        int hashCode48 = (hashCode47 + (num37 == null ? 0 : num37.hashCode())) * 31;
        Integer num38 = this.miJackStatus;
        int hashCode49 = (hashCode48 + (num38 == null ? 0 : num38.hashCode())) * 31;
        Integer num39 = this.st2100Configuration;
        int hashCode50 = (hashCode49 + (num39 == null ? 0 : num39.hashCode())) * 31;
        Integer num40 = this.st2100CommStatus;
        int hashCode51 = (hashCode50 + (num40 == null ? 0 : num40.hashCode())) * 31;
        String str5 = this.st2100SerialNumber;
        int hashCode52 = (hashCode51 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Long l = this.gnssFixTime;
        // Long, Double and Float use their wrapper's hashCode, which folds the value's bits into
        // an int the same way the equality test compares them.
        int hashCode53 = (hashCode52 + (l == null ? 0 : l.hashCode())) * 31;
        Integer num41 = this.gnssFixType;
        int hashCode54 = (hashCode53 + (num41 == null ? 0 : num41.hashCode())) * 31;
        Double d = this.gnssLatitude;
        int hashCode55 = (hashCode54 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.gnssLongitude;
        int hashCode56 = (hashCode55 + (d2 == null ? 0 : d2.hashCode())) * 31;
        Float f = this.gnssSpeed;
        int hashCode57 = (hashCode56 + (f == null ? 0 : f.hashCode())) * 31;
        String str6 = this.gnssHeading;
        int hashCode58 = (hashCode57 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Double d3 = this.gnssDop;
        if (d3 != null) {
            i = d3.hashCode();
        }
        // Adding gnssDop last, without a trailing multiply, completes the chain. Reordering any
        // step changes every hash value, but lookups stay correct as long as equals and hashCode
        // compare the same set of fields.
        return hashCode58 + i;
    }

    /**
     * Builds name=value pairs for all sixty fields in declaration order. StringBuilder.append
     * prints a null reference as "null", so unset readings show literally, and characteristics
     * print through their own toString.
     */
    @Override
    public String toString() {
        // The label is EntityPT rather than the class name, so searches of logged output for these
        // strings need that prefix.
        StringBuilder sb = new StringBuilder("EntityPT(shortMessageTxCharacteristic=");
        sb.append(this.shortMessageTxCharacteristic);
        sb.append(", shortMessageRxCharacteristic=");
        sb.append(this.shortMessageRxCharacteristic);
        sb.append(", firmwareVersionCharacteristic=");
        sb.append(this.firmwareVersionCharacteristic);
        sb.append(", gnssAntennaStatusCharacteristic=");
        sb.append(this.gnssAntennaStatusCharacteristic);
        sb.append(", gnssPositionInformationCharacteristic=");
        sb.append(this.gnssPositionInformationCharacteristic);
        sb.append(", labelOrAssetCharacteristic=");
        sb.append(this.labelOrAssetCharacteristic);
        sb.append(", connectTimestamp=");
        sb.append(this.connectTimestamp);
        sb.append(", lastUpdateTime=");
        sb.append(this.lastUpdateTime);
        sb.append(", serialNumber=");
        sb.append(this.serialNumber);
        sb.append(", assetID=");
        sb.append(this.assetID);
        sb.append(", firmwareID=");
        sb.append(this.firmwareID);
        sb.append(", cellModemState=");
        sb.append(this.cellModemState);
        sb.append(", gpsStatus=");
        sb.append(this.gpsStatus);
        sb.append(", trailerSerialNumber=");
        sb.append(this.trailerSerialNumber);
        sb.append(", microType=");
        sb.append(this.microType);
        sb.append(", powerControlType=");
        sb.append(this.powerControlType);
        sb.append(", microCommunication=");
        sb.append(this.microCommunication);
        sb.append(", reeferPowerStatus=");
        sb.append(this.reeferPowerStatus);
        sb.append(", numberOfCompartments=");
        sb.append(this.numberOfCompartments);
        sb.append(", batteryVoltage=");
        sb.append(this.batteryVoltage);
        sb.append(", powerMode=");
        sb.append(this.powerMode);
        sb.append(", compartment1SetPoint=");
        sb.append(this.compartment1SetPoint);
        sb.append(", compartment1Return=");
        sb.append(this.compartment1Return);
        sb.append(", compartment1SupplyOrDischarge=");
        sb.append(this.compartment1SupplyOrDischarge);
        sb.append(", door1Configuration=");
        sb.append(this.door1Configuration);
        sb.append(", door1Status=");
        sb.append(this.door1Status);
        sb.append(", door2Configuration=");
        sb.append(this.door2Configuration);
        sb.append(", door2Status=");
        sb.append(this.door2Status);
        sb.append(", door3Configuration=");
        sb.append(this.door3Configuration);
        sb.append(", door3Status=");
        sb.append(this.door3Status);
        sb.append(", temperature1Source=");
        sb.append(this.temperature1Source);
        sb.append(", temperature1=");
        sb.append(this.temperature1);
        sb.append(", temperature2Source=");
        sb.append(this.temperature2Source);
        sb.append(", temperature2=");
        sb.append(this.temperature2);
        sb.append(", temperature3Source=");
        sb.append(this.temperature3Source);
        sb.append(", temperature3=");
        sb.append(this.temperature3);
        sb.append(", pt6RemoteSensor1=");
        sb.append(this.pt6RemoteSensor1);
        sb.append(", pt6RemoteSensor2=");
        sb.append(this.pt6RemoteSensor2);
        sb.append(", pt6RemoteSensor3=");
        sb.append(this.pt6RemoteSensor3);
        sb.append(", fuelSensorType=");
        sb.append(this.fuelSensorType);
        sb.append(", fuelPercentage=");
        sb.append(this.fuelPercentage);
        sb.append(", fuelCapacity=");
        sb.append(this.fuelCapacity);
        sb.append(", flowMeterConfiguration=");
        sb.append(this.flowMeterConfiguration);
        sb.append(", flowMeterCounter=");
        sb.append(this.flowMeterCounter);
        sb.append(", tireMaxEnabled=");
        sb.append(this.tireMaxEnabled);
        sb.append(", tireMaxCounts=");
        sb.append(this.tireMaxCounts);
        sb.append(", humidityEnabled=");
        sb.append(this.humidityEnabled);
        sb.append(", humidityPercentage=");
        sb.append(this.humidityPercentage);
        sb.append(", miJackConfiguration=");
        sb.append(this.miJackConfiguration);
        sb.append(", miJackStatus=");
        sb.append(this.miJackStatus);
        sb.append(", st2100Configuration=");
        sb.append(this.st2100Configuration);
        sb.append(", st2100CommStatus=");
        sb.append(this.st2100CommStatus);
        sb.append(", st2100SerialNumber=");
        sb.append(this.st2100SerialNumber);
        sb.append(", gnssFixTime=");
        sb.append(this.gnssFixTime);
        sb.append(", gnssFixType=");
        sb.append(this.gnssFixType);
        sb.append(", gnssLatitude=");
        sb.append(this.gnssLatitude);
        sb.append(", gnssLongitude=");
        sb.append(this.gnssLongitude);
        sb.append(", gnssSpeed=");
        sb.append(this.gnssSpeed);
        sb.append(", gnssHeading=");
        sb.append(this.gnssHeading);
        sb.append(", gnssDop=");
        sb.append(this.gnssDop);
        sb.append(')');
        return sb.toString();
    }
}
