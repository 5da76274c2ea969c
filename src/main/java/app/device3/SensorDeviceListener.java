/*
 * Callback set for sensor devices. It reports connection and disconnection of a SensorDevice, raw
 * DeviceConnection changes, scan start, and readings as CalraZo lists. onMeasurements and
 * onSensorData pair readings with a Car, and onSensorData adds its CarType. showCarDetails and
 * onCarDetailSaved carry car data without readings.
 */
package app.device3;

import com.pelrano.selterix.data.model.db.CalraZo;
import com.pelrano.selterix.data.model.db.Car;
import com.pelrano.selterix.data.model.db.CarDetail;
import com.pelrano.selterix.data.model.db.CarType;
import com.pelrano.selterix.data.model.db.SensorDevice;

import cz.obtano.bleconnect.DeviceConnection;

import java.util.List;

public interface SensorDeviceListener {
    void showCarDetails(SensorDevice sensorDevice, Car detail, CarType carType);

    void onDeviceConnected(SensorDevice sensor);

    void onDeviceDisconnected(SensorDevice sensor);

    void onMeasurements(SensorDevice sensorDevice, List<CalraZo> measurements, Car car);

    void onCarDetailSaved(CarDetail carDetail);

    void onScanStarted();

    void onSensorsUpdated(SensorDevice observable, List<CalraZo> sensors);

    void onSensorData(SensorDevice device, List<CalraZo> measurements, Car car, CarType carType);

    void onConnectionChanged(DeviceConnection deviceConnection);
}
