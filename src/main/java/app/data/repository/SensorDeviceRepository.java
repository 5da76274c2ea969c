/*
 * Storage contract for sensor devices keyed by MAC address. getDevices exposes the full list as a
 * Kotlin Flow, and loadDevices is a suspend call taking a Continuation. The other methods return
 * directly.
 */
package app.data.repository;

import com.pelrano.selterix.data.model.db.DeviceType;
import com.pelrano.selterix.data.model.db.SensorDevice;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SensorDeviceRepository {

    Flow<List<SensorDevice>> getDevices();

    void insertDevice(SensorDevice sensorDevice);

    void deleteDevice(SensorDevice device);

    void updateDevice(SensorDevice device);

    void registerDevice(String macAddress, int firmwareVersion, DeviceType deviceType);

    SensorDevice getDevice(String macAddress);

    boolean hasDevice(String macAddress);

    Object loadDevices(Continuation continuation);
}
