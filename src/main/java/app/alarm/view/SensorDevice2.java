/*
 * A Parcelable device contract exposing an identifier string and a ConnectionState.
 */
package app.alarm.view;

import android.os.Parcelable;

public interface SensorDevice2 extends Parcelable {
    String getIdentifier();

    ConnectionState getConnectionState();
}
