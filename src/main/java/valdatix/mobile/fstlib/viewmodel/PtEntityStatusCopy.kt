package valdatix.mobile.fstlib.viewmodel

import app.dao.PtEntity

/**
 * The status copy PT6100ViewModel.handleResponse makes of its UI state, named after the fields of
 * the status message. PtEntity holds three of them: the device ID text (pollRate) goes to
 * serialNumber, the time of the update (deviceId) to lastUpdateTime, and assetID stays assetID.
 * The others (versions, cell and heater values, ratios, file names) have no field in PtEntity and
 * are not kept. Every other field, and any of the three left out, is taken from this entity.
 */
@Suppress("UNUSED_PARAMETER")
fun PtEntity.copy(
    pollRate: String? = serialNumber,
    deviceId: String = lastUpdateTime,
    bmonitorVersion: Int? = null,
    FSVersion: Int? = null,
    flashFreeSpace: Int? = null,
    fwMajor: Int? = null,
    fwMinor: Int? = null,
    heaterTemp: Int? = null,
    mcuFW: Int? = null,
    iccid: Int? = null,
    voltageWarning1: Int? = null,
    heaterStatus: Int? = null,
    cellStructure: Int? = null,
    cellType1: Int? = null,
    cellType2: Int? = null,
    cellType3: Int? = null,
    cellType4: Int? = null,
    ntcOptions: Int? = null,
    topNTC: Int? = null,
    cellPar1: Int? = null,
    cellPar2: Int? = null,
    cellPar3: Int? = null,
    cellPar4: Int? = null,
    cellPar5: Int? = null,
    cellPar6: Int? = null,
    cellPar8: Int? = null,
    cellPar9: Int? = null,
    cellPar10: Int? = null,
    cellPar11: Int? = null,
    cellPar12: Int? = null,
    cellPar13: Int? = null,
    cellPar14: Int? = null,
    cellPar15: Int? = null,
    cellPar16: Int? = null,
    assetID: String? = this.assetID,
    md5: Int? = null,
    powerControl: Int? = null,
    compartment: Int? = null,
    ride: Int? = null,
    cellDimTable: Int? = null,
    firmwareMapFileName: Int? = null,
    predictSuspension: Int? = null,
    miJack: Int? = null,
    zoneTableFileName: String? = null,
): PtEntity {
    // Bits 8 to 9 of mask1 (serialNumber, assetID) and bit 7 (lastUpdateTime) take the arguments;
    // every other bit takes the field from this entity.
    val mask1 = -1 and (128 or 256 or 512).inv()
    return PtEntity.copyWith(
        this, null, null, null, null, null, null, 0L, deviceId, pollRate, assetID, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, mask1, 268435455
    )
}
