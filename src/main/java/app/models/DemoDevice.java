/*
 * Bundles a DbDevice record, a PtEntity, a sensor list, a cargo-camera list, a signal strength and
 * a DeviceStatus entity. Each of the two constructors keeps only some of its arguments, so which
 * fields are filled depends on which one built the object. Equality, hashing and the text form
 * read all six fields.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;
import app.dao.DbDevice;
import app.dao.EntityCargoCamera;
import app.dao.DeviceStatus;
import app.dao.PtEntity;
import app.dao.Sensor;

import java.io.Serializable;
import java.util.List;

public final /* data */ class DemoDevice implements Serializable {

    public final DbDevice entityDevice;
    public final PtEntity entityPt;
    public final List<Sensor> sensors;
    public final List<EntityCargoCamera> cameras;
    public int signalStrength;
    public final DeviceStatus entityCT;

    // Only the signal strength and the CT entity are kept; the other fields stay null.
    public DemoDevice(
            DbDevice entityDevice,
            PtEntity entityPt,
            List<Sensor> sensors,
            List<EntityCargoCamera> cameras,
            int signalStrength,
            DeviceStatus entityCT
    ) {
        this.entityDevice = null;
        this.entityPt = null;
        this.sensors = null;
        this.cameras = null;
        // signalStrength is the only non-final field, so it can be updated after construction.
        this.signalStrength = signalStrength;
        this.entityCT = entityCT;
    }

    // Cameras and the CT entity always stay null here.
    public /* synthetic */ DemoDevice(
            DbDevice entityDevice,
            PtEntity entityPt,
            List sensors,
            List cameras,
            int signalStrength,
            DeviceStatus entityCT, int mask
    ) {
        // Keeps the device, PtEntity, sensor list and signal strength, so objects built here hold
        // the fields the other constructor drops, sharing only signalStrength.
        this.entityDevice = entityDevice;
        this.entityPt = entityPt;
        this.sensors = sensors;
        this.cameras = null;
        this.signalStrength = signalStrength;
        this.entityCT = null;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DemoDevice)) return false;

        DemoDevice other = (DemoDevice) obj;
        // Lists compare through List.equals, element by element in order, so the same sensors in a
        // different order make two objects unequal.
        return Intrinsics.areEqual(entityDevice, other.entityDevice) && Intrinsics.areEqual(
                entityPt,
                other.entityPt
        ) && Intrinsics.areEqual(sensors, other.sensors) && Intrinsics.areEqual(
                cameras,
                other.cameras
        ) && signalStrength == other.signalStrength && Intrinsics.areEqual(
                entityCT,
                other.entityCT
        );
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, each null counting as 0, so equal objects hash
        // alike.
        return (((((entityDevice == null ? 0 : entityDevice.hashCode()) * 31
                + (entityPt == null ? 0 : entityPt.hashCode())) * 31
                + (sensors == null ? 0 : sensors.hashCode())) * 31
                + (cameras == null ? 0 : cameras.hashCode())) * 31
                + signalStrength) * 31
                + (entityCT == null ? 0 : entityCT.hashCode());
    }

    @Override
    public String toString() {
        return "DemoDevice(entityDevice=" + entityDevice + ", entityPt=" + entityPt + ", sensors=" + sensors + ", cameras=" + cameras + ", signalStrength=" + signalStrength + ", entityCT=" + entityCT + ')';
    }
}
