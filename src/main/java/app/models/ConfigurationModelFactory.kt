package app.models

/**
 * The named-argument form Kotlin callers use to build a ConfigurationModel. Whatever is left out
 * takes the value the no-arg constructor gives it: configId 0, position, inclType, compartment and
 * powerControl -1, everything else null.
 */
fun ConfigurationModel(
    configId: Long? = 0L,
    fuelModel: FuelConfigurationModel? = null,
    temperatureModel: TempratureConfigurationModel? = null,
    doorModel: DoorConfigurationModel? = null,
    flowMeterModel: FlowMeterConfigurationModel? = null,
    compartment: Int? = -1,
    powerControl: Int? = -1,
    miJack: Boolean? = null,
    st2100: Boolean? = null,
    microlessMode: Boolean? = null,
    configurationName: String? = null,
): ConfigurationModel = ConfigurationModel(
    configId, -1, -1, fuelModel, temperatureModel, doorModel, flowMeterModel,
    compartment, powerControl, miJack, st2100, microlessMode, configurationName
)

/**
 * A new model with the same field values; the section models are shared, not copied.
 */
fun ConfigurationModel.copy(): ConfigurationModel = ConfigurationModel(
    configId, position, inclType, fuelModel, temperatureModel, doorModel, flowMeterModel,
    compartment, powerControl, miJack, st2100, microlessMode, configurationName
)
