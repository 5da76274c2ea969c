/*
 * Holds the whole alarm screen state and carries it across an Android Parcel. writeToParcel and
 * the Parcel constructor handle the fields in the same sequence. The two polymorphic fields are
 * preceded by string tags: the device list is preceded by a list of type names, and the alarm is
 * preceded by a state string. The private reader methods of StateViewCreator turn those tags back
 * into concrete classes.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.extension.readParcelable
import app.extension.tryReadParcelable

data class StateView(
    val registeredDevices: List<SensorDevice2> = emptyList(),
    val scanning: ScanningView = ScanningView(),
    val environment: EnvironmentView = EnvironmentView(),
    val zensaBexAlarm: AlarmView? = null,
    val takeBreakAlarm: TakeBreakAlarm? = null,
    val criticalTemperatureAlarm: CriticalTemperatureAlarmView? = null,
    val car: CarView? = null,
    val chooseCarDescription: Boolean = false
) : Parcelable {

    /**
     * For example, a state with no car and no alarms, but with scanning.enabled true, is not idle.
     */
    val isIdle: Boolean
        get() = car == null && zensaBexAlarm == null && takeBreakAlarm == null && criticalTemperatureAlarm == null && !scanning.enabled

    constructor(parcel: Parcel) : this(
        StateViewCreator.readDevices(CREATOR, parcel),
        parcel.readParcelable(ScanningView::class.java),
        parcel.readParcelable(EnvironmentView::class.java),
        StateViewCreator.readChildAlarm(CREATOR, parcel),
        parcel.tryReadParcelable(TakeBreakAlarm::class.java),
        parcel.tryReadParcelable(CriticalTemperatureAlarmView::class.java),
        parcel.tryReadParcelable(CarView::class.java),
        parcel.readInt() == 1
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The type names are written before any device so the reader knows which class to read
        // next. For [SS3CalraZoView, SS2DongleView], the list ["SS3_CHEST_CLIP", "SS2_DONGLE"] is
        // written, followed by the two objects. Any other SensorDevice2 throws Error here, before
        // anything is written.
        val deviceTypes = registeredDevices.map {
            when (it) {
                is SS2CalraZoView -> "SS2_CHEST_CLIP"
                is SS2DongleView -> "SS2_DONGLE"
                is SS3CalraZoView -> "SS3_CHEST_CLIP"
                else -> throw Error("Unsupported IRegisteredDeviceView")
            }
        }
        writeStringList(deviceTypes)
        registeredDevices.forEach {
            when (it) {
                is SS2CalraZoView -> writeParcelable(it, flags)
                is SS2DongleView -> writeParcelable(it, flags)
                is SS3CalraZoView -> writeParcelable(it, flags)
            }
        }
        writeParcelable(scanning, flags)
        writeParcelable(environment, flags)
        // The tag tells readChildAlarmState which class follows. "INACTIVE" is written with no
        // object after it.
        when (zensaBexAlarm) {
            is AlarmView.ZensaBexAlarmView -> {
                writeString("ACTIVE")
                writeParcelable(zensaBexAlarm, flags)
            }
            is AlarmView.DisabledZensaBexView -> {
                writeString("DISABLED")
                writeParcelable(zensaBexAlarm, flags)
            }
            null -> writeString("INACTIVE")
        }
        writeParcelable(takeBreakAlarm, flags)
        writeParcelable(criticalTemperatureAlarm, flags)
        writeParcelable(car, flags)
        writeInt(if (chooseCarDescription) 1 else 0)
    }

    class StateViewCreator : Parcelable.Creator<StateView> {
        override fun createFromParcel(parcel: Parcel): StateView = StateView(parcel)

        override fun newArray(size: Int): Array<StateView?> = arrayOfNulls(size)

        /**
         * If the list types and objects are serialized separately then the order matter, so first
         * record types as a list of strings, then write objects
         */
        private fun readDeviceList(parcel: Parcel): List<SensorDevice2> {
            val deviceTypesJson = mutableListOf<String>()
            parcel.readStringList(deviceTypesJson)
            // The tags must match AccessoryType constant names, or valueOf throws.
            val deviceTypes = deviceTypesJson.map { AccessoryType.valueOf(it) }

            return deviceTypes.map {
                when (it) {
                    AccessoryType.SS2_CHEST_CLIP -> parcel.readParcelable(SS2CalraZoView::class.java)
                    AccessoryType.SS2_DONGLE -> parcel.readParcelable(SS2DongleView::class.java)
                    AccessoryType.SS3_CHEST_CLIP -> parcel.readParcelable(SS3CalraZoView::class.java)
                }
            }
        }

        private fun readChildAlarmState(parcel: Parcel): AlarmView? {
            // Any tag other than "ACTIVE" or "DISABLED" gives null and reads nothing further.
            return parcel.readString()?.let {
                when (it) {
                    "ACTIVE" -> parcel.readParcelable(AlarmView.ZensaBexAlarmView::class.java)
                    "DISABLED" -> parcel.readParcelable(AlarmView.DisabledZensaBexView::class.java)
                    else -> null
                }
            }
        }

        companion object {
            /**
             * These helpers let the StateView constructor reach the private readers through
             * CREATOR.
             */
            fun readDevices(creator: StateViewCreator, parcel: Parcel) = creator.readDeviceList(parcel)

            fun readChildAlarm(creator: StateViewCreator, parcel: Parcel) = creator.readChildAlarmState(parcel)
        }
    }

    companion object {
        @JvmField
        val CREATOR = StateViewCreator()
    }
}
