package app.device3;

import java.time.Duration;

import app.commands.DongleConnection;
import app.commands.SeatIdentifier;
import tf.b_2;

/**
 * Bluetooth lifecycle calls plus per-seat connection calls. getBluetoothState reports the state as
 * a DongleConnection.
 */
public interface BluetoothController {
    void start();

    void dispose();

    void setSessionController(SensorSessionController sensorSessionController);

    void stop();

    DongleConnection getBluetoothState();

    void refresh();

    /**
     * Like connect and disconnect, this takes a seat and returns a b_2 rather than a plain result.
     */
    b_2 awaitConnection(SeatIdentifier seatIdentifier, Duration duration);

    b_2 connect(SeatIdentifier seatIdentifier);

    b_2 disconnect(SeatIdentifier seatIdentifier);
}
