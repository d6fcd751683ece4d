/*
 * Holds one configuration: an id, a position, an incl type, and four nested models for fuel,
 * temperature, door and flow-meter settings. It also holds optional numeric and boolean switches
 * and a name. The mask constructor fills defaults bit by bit, and equals, hashCode and toString
 * cover all thirteen fields. Writing it with Java serialization needs every non-null nested model
 * to be serializable as well.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final /* data */ class ConfigurationModel implements Serializable {
    /**
     * A boxed Long, so null is allowed and is distinct from the 0 the mask constructor gives.
     */
    public Long configId;
    public int position;
    /**
     * The only final field, so a different incl type needs a new instance.
     */
    public final Integer inclType;
    public FuelConfigurationModel fuelModel;
    public TempratureConfigurationModel temperatureModel;
    public DoorConfigurationModel doorModel;
    public FlowMeterConfigurationModel flowMeterModel;
    public Integer compartment;
    public Integer powerControl;
    public Boolean miJack;
    public Boolean st2100;
    public Boolean microlessMode;
    public String configurationName;

    public ConfigurationModel() {
        // Mask 8191 has all thirteen bits set. That gives configId 0, and position, inclType,
        // compartment and powerControl -1. All models, flags and the name come out null.
        this(null, 0, null, null, null, null, null, null, null, null, null, null, null, 8191);
    }

    public ConfigurationModel(
            Long configId,
            int position,
            Integer inclType,
            FuelConfigurationModel fuelModel,
            TempratureConfigurationModel temperatureModel,
            DoorConfigurationModel doorModel,
            FlowMeterConfigurationModel flowMeterModel,
            Integer compartment,
            Integer powerControl,
            Boolean miJack,
            Boolean st2100,
            Boolean microlessMode,
            String configurationName
    ) {
        this.configId = configId;
        this.position = position;
        this.inclType = inclType;
        this.fuelModel = fuelModel;
        this.temperatureModel = temperatureModel;
        this.doorModel = doorModel;
        this.flowMeterModel = flowMeterModel;
        this.compartment = compartment;
        this.powerControl = powerControl;
        this.miJack = miJack;
        this.st2100 = st2100;
        this.microlessMode = microlessMode;
        this.configurationName = configurationName;
    }

    // Each bit set in mask replaces the matching argument with its default value;
    // inclType is null unless its bit is set.
    public /* synthetic */ ConfigurationModel(
            Long configId,
            int position,
            Integer inclType,
            FuelConfigurationModel fuelModel,
            TempratureConfigurationModel temperatureModel,
            DoorConfigurationModel doorModel,
            FlowMeterConfigurationModel flowMeterModel,
            Integer compartment,
            Integer powerControl,
            Boolean miJack,
            Boolean st2100,
            Boolean microlessMode,
            String configurationName, int mask
    ) {
        // For example, mask 2 keeps configId, compartment, powerControl, the models, flags and
        // name as passed. It sets position to -1, and inclType comes out null because its bit is
        // clear.
        this(
                (mask & 1) != 0 ? Long.valueOf(0L) : configId,
                (mask & 2) != 0 ? -1 : position,
                (mask & 4) != 0 ? Integer.valueOf(-1) : null,
                (mask & 8) != 0 ? null : fuelModel,
                (mask & 16) != 0 ? null : temperatureModel,
                (mask & 32) != 0 ? null : doorModel,
                (mask & 64) != 0 ? null : flowMeterModel,
                (mask & 128) != 0 ? Integer.valueOf(-1) : compartment,
                (mask & 256) != 0 ? Integer.valueOf(-1) : powerControl,
                (mask & 512) != 0 ? null : miJack,
                (mask & 1024) != 0 ? null : st2100,
                (mask & 2048) != 0 ? null : microlessMode,
                (mask & 4096) != 0 ? null : configurationName
        );
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConfigurationModel)) return false;

        ConfigurationModel other = (ConfigurationModel) obj;
        // Boxed and object fields go through Intrinsics.areEqual, which is null-safe and then
        // calls equals, so nested models compare by their own equals; only position uses ==.
        return Intrinsics.areEqual(configId, other.configId)
                && position == other.position
                && Intrinsics.areEqual(inclType, other.inclType)
                && Intrinsics.areEqual(fuelModel, other.fuelModel)
                && Intrinsics.areEqual(temperatureModel, other.temperatureModel)
                && Intrinsics.areEqual(doorModel, other.doorModel)
                && Intrinsics.areEqual(flowMeterModel, other.flowMeterModel)
                && Intrinsics.areEqual(compartment, other.compartment)
                && Intrinsics.areEqual(powerControl, other.powerControl)
                && Intrinsics.areEqual(miJack, other.miJack)
                && Intrinsics.areEqual(st2100, other.st2100)
                && Intrinsics.areEqual(microlessMode, other.microlessMode)
                && Intrinsics.areEqual(configurationName, other.configurationName)
                ;
    }

    @Override
    public int hashCode() {
        // A thirteen-term fold with multiplier 31 and null as 0; int arithmetic wraps silently on
        // overflow. Because it reads mutable public fields, changing one while the object is a
        // HashMap key or HashSet member leaves it unfindable there.
        return ((((((((((((configId == null ? 0 : configId.hashCode()) * 31
                + position) * 31
                + (inclType == null ? 0 : inclType.hashCode())) * 31
                + (fuelModel == null ? 0 : fuelModel.hashCode())) * 31
                + (temperatureModel == null ? 0 : temperatureModel.hashCode())) * 31
                + (doorModel == null ? 0 : doorModel.hashCode())) * 31
                + (flowMeterModel == null ? 0 : flowMeterModel.hashCode())) * 31
                + (compartment == null ? 0 : compartment.hashCode())) * 31
                + (powerControl == null ? 0 : powerControl.hashCode())) * 31
                + (miJack == null ? 0 : miJack.hashCode())) * 31
                + (st2100 == null ? 0 : st2100.hashCode())) * 31
                + (microlessMode == null ? 0 : microlessMode.hashCode())) * 31
                + (configurationName == null ? 0 : configurationName.hashCode());
    }


    @Override
    public String toString() {
        // The text labels config_id and tempratureModel differ from the field names configId and
        // temperatureModel.
        return "ConfigurationModel(config_id=" + configId + ", position=" + position + ", inclType=" + inclType + ", fuelModel=" + fuelModel + ", tempratureModel=" + temperatureModel + ", doorModel=" + doorModel + ", flowMeterModel=" + flowMeterModel + ", compartment=" + compartment + ", powerControl=" + powerControl + ", miJack=" + miJack + ", st2100=" + st2100 + ", microlessMode=" + microlessMode + ", configurationName=" + configurationName + ')';
    }
}
