/*
 * Device control contract. Plain calls start and stop scanning, set the session controller,
 * disconnect and release. Timed scanning, connecting and removing a device each take a
 * SeatIdentifier and return an RxJava Completable.
 */
package app.device3;

import java.time.Duration;

import app.commands.DongleConnection;
import app.commands.SeatIdentifier;
import io.reactivex.Completable;

public interface BluetoothController {
    void startScan();

    Completable scanForDevices(SeatIdentifier identifiers, Duration duration);

    void stopScan();

    void setController(SensorSessionController aggregate);

    void release();

    Completable removeDevice(SeatIdentifier identifiers);

    void disconnect();

    DongleConnection getBluetoothState();

    Completable connect(SeatIdentifier identifiers);
}
