/*
 * Carries alarm screen data across Android process and component boundaries as Parcelable values,
 * one variant for a raised alarm and one for a disabled period. Each variant writes its fields in
 * a fixed order in writeToParcel, and its secondary constructor reads them back in that same
 * order. The CREATOR companions are what Android calls to rebuild either variant. Instants travel
 * as epoch milliseconds, and enums and durations travel as strings.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.extension.tryReadParcelable
import com.pelrano.selterix.data.model.notification.AddressGps
import java.time.Duration
import java.time.Instant
import java.util.ArrayList

sealed class AlarmView : Parcelable {

  data class ZensaBexAlarmView(
    val zensaBexId: String,
    val childNames: List<String>,
    val carDescription: List<String>,
    val addressGps: AddressGps?,
    val notifiedState: NotificationState,
    val triggeredAt: Instant,
    val userNotificationAt: Instant,
    val familyNotificationAt: Instant
  ) : AlarmView() {

    /**
     * Reads must follow the write order below exactly. A missing id fails with
     * IllegalArgumentException and a missing state fails with IllegalStateException, so a
     * half-filled view is never built.
     */
    constructor(parcel: Parcel) : this(
      requireNotNull(parcel.readString()),
      readChildNames(parcel),
      readCarDescription(parcel),
      parcel.tryReadParcelable(AddressGps::class.java),
      NotificationState.valueOf(parcel.readString() ?: error("NotifiedState is null")),
      Instant.ofEpochMilli(parcel.readLong()),
      Instant.ofEpochMilli(parcel.readLong()),
      Instant.ofEpochMilli(parcel.readLong())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(zensaBexId)
      parcel.writeStringList(childNames)
      parcel.writeStringList(carDescription)
      // The address is nullable, and the read side pairs this write with tryReadParcelable.
      parcel.writeParcelable(addressGps, flags)
      // The enum travels by name, so NotificationState.valueOf throws on the read side if that
      // name is no longer a constant.
      parcel.writeString(notifiedState.name)
      // Sub-millisecond precision is dropped: an Instant with 1_500_000 nanos comes back with
      // exactly 1 ms.
      parcel.writeLong(triggeredAt.toEpochMilli())
      parcel.writeLong(userNotificationAt.toEpochMilli())
      parcel.writeLong(familyNotificationAt.toEpochMilli())
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<ZensaBexAlarmView> {

      /**
       * readStringList fills the passed list in place, so a fresh ArrayList is created for each
       * read.
       */
      private fun readCarDescription(parcel: Parcel): List<String> {
        val list = ArrayList<String>()
        parcel.readStringList(list)
        return list
      }

      private fun readChildNames(parcel: Parcel): List<String> {
        val list = ArrayList<String>()
        parcel.readStringList(list)
        return list
      }

      override fun createFromParcel(parcel: Parcel): ZensaBexAlarmView {
        return ZensaBexAlarmView(parcel)
      }

      override fun newArray(size: Int): Array<ZensaBexAlarmView?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class DisabledZensaBexView(
    val triggeredAt: Instant,
    val duration: Duration
  ) : AlarmView() {

    /**
     * The duration is parsed from the ISO-8601 text written below, for example PT15M, so it
     * round-trips exactly.
     */
    constructor(parcel: Parcel) : this(
      Instant.ofEpochMilli(parcel.readLong()),
      Duration.parse(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(triggeredAt.toEpochMilli())
      parcel.writeString(duration.toString())
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<DisabledZensaBexView> {
      override fun createFromParcel(parcel: Parcel): DisabledZensaBexView {
        return DisabledZensaBexView(parcel)
      }

      override fun newArray(size: Int): Array<DisabledZensaBexView?> {
        return arrayOfNulls(size)
      }
    }
  }
}
