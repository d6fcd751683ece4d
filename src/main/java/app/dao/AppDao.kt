package app.dao

import app.models.ConfigurationModel
import kotlinx.coroutines.flow.Flow

/**
 * The database's one DAO: devices with their sensors and cargo cameras, and the PT6100
 * configuration profiles. dao.DeviceDao_Impl implements it.
 */
interface AppDao {
    suspend fun getCargoCameras(connectTimestamp: Long): List<EntityCargoCamera>

    suspend fun getSensors(connectTimestamp: Long): List<Sensor>

    /** The stored device behind a history entry (the history lists only stored devices). */
    suspend fun getDbDevice(connectTimestamp: Long): DbDevice

    /** Newest first; emits again whenever the `device` table changes. */
    fun getDeviceSummaries(): Flow<List<DeviceSummary>>

    /** Emits again whenever the `configurationprofile` table changes. */
    fun getProfiles(): Flow<List<ConfigurationModel>>

    suspend fun insertDevices(devices: Array<DbDevice>)

    suspend fun insertCameras(cameras: Array<EntityCargoCamera>)

    suspend fun insertSensors(sensors: Array<Sensor>)

    suspend fun insertProfiles(configs: Array<ConfigurationModel>)

    suspend fun updateProfile(profile: ConfigurationModel)

    suspend fun deleteProfile(profile: ConfigurationModel)

    suspend fun deleteDevice(device: DbDevice)
}
