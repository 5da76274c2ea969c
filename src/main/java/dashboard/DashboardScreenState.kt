/*
 * Models the immutable state that a dashboard screen is built from: one loading state that is in
 * progress, failed, empty (holding only an optional invite banner) or loaded with banners and
 * sections. Loaded content nests from sections down to per-device states. A sealed device
 * hierarchy lets a `when` branch exhaustively over device kinds. Soothing devices share one
 * feature state for night light, playing scene and timer. Nullable banners and sections stand for
 * absence instead of separate flags.
 */
package dashboard

import app.car2.CarConnectionState
import app.child.profile.ChildUiItem
import app.dashboard.SeatbeltStatus
import app.family3.DorraRix
import app.model.BralaTec
import app.ui.card.LevelState
import family.NamedDeviceId
import java.time.Instant
import evrero.EvreRoSceneId
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

data class DashboardScreenState(
    val loadingState: DashboardLoadingState,
) {

    /**
     * Since this interface is sealed, every `when` expression over it must cover all four cases,
     * so adding a case breaks each of those until it is handled.
     */
    sealed interface DashboardLoadingState {
        data object Loading : DashboardLoadingState
        data object Error : DashboardLoadingState
        data class Empty(
            val inviteFamilyMemberBanner: InviteFamilyMemberBanner?,
        ) : DashboardLoadingState

        /**
         * devicesSections is a non-null list that may be empty, while every other section and
         * banner here is nullable and set on its own.
         */
        data class Loaded(
            val inviteFamilyMemberBanner: InviteFamilyMemberBanner?,
            val googleAssistantShortcutsBanner: GoogleAssistantTutorialBanner?,
            val selteRixSection: SelteRixSection?,
            val devicesSections: List<DevicesSection>,
            val favoritesSection: FavoritesSection?,
        ) : DashboardLoadingState
    }

    enum class ZensaBexState {
        DISABLED,
        WAITING,
        USER_NOTIFIED,
        FAMILY_NOTIFIED,
    }

    /**
     * Both bounds are epoch milliseconds, and nothing in the class checks that start comes before
     * end.
     */
    data class ZensaBexBanner(
        val state: ZensaBexState,
        val startAtEpochMillis: Long,
        val endAtEpochMillis: Long,
    )

    data class SS2SunsetBanner(
        val title: String,
        val content: String,
        val url: String?,
    )

    /**
     * The three Boolean banner flags are independent, so several can be true at once; the two
     * banners that carry data use null instead.
     */
    data class SelteRixSection(
        val carDashboardCardState: CarConnectionState,
        val noClipForObdBanner: Boolean,
        val noObdForSS2ClipBanner: Boolean,
        val chooseCarNameBanner: Boolean,
        val zensaBexBanner: ZensaBexBanner?,
        val ss2SunsetBanner: SS2SunsetBanner?,
    )

    /**
     * Map keys make each DorraRix appear at most once per section.
     */
    data class DevicesSection(
        val childUiItem: ChildUiItem?,
        val dorraRixWithDevices: Map<DorraRix, List<DeviceState>>,
    )

    /**
     * isConnected is declared on the interface, so callers can read it from any variant without
     * narrowing first.
     */
    sealed interface DeviceState {
        val isConnected: Boolean

        data class CalraZo(
            override val isConnected: Boolean,
            val namedDeviceId: NamedDeviceId,
            val state: SeatbeltStatus,
            val batteryStatus: LevelState,
        ) : DeviceState

        /**
         * Identifier, name and soothe state can be read from any soothing device without a type
         * check; batteryStatus lives on each variant instead, so Swing and Carina have none.
         */
        sealed interface SoothingDeviceState : DeviceState {
            val evreRoIdentifier: EvreRoIdentifier
            val namedDeviceId: NamedDeviceId
            val sensorySootheFeatureState: SensorySootheFeatureState

            /**
             * isDraviVelOn is a nullable Boolean, so it has three states: true, false and null.
             */
            data class Swing(
                override val isConnected: Boolean,
                override val evreRoIdentifier: EvreRoIdentifier,
                override val namedDeviceId: NamedDeviceId,
                override val sensorySootheFeatureState: SensorySootheFeatureState,
                // Specific
                val bralaTec: BralaTec?,
                val isMotionActive: Boolean,
                val displayNightLightCard: Boolean,
                val isDraviVelOn: Boolean?,
            ) : SoothingDeviceState

            data class EvreRo(
                override val isConnected: Boolean,
                override val evreRoIdentifier: EvreRoIdentifier,
                override val namedDeviceId: NamedDeviceId,
                override val sensorySootheFeatureState: SensorySootheFeatureState,
                // Specific
                val batteryStatus: LevelState,
            ) : SoothingDeviceState

            data class Phoenix(
                override val isConnected: Boolean,
                override val evreRoIdentifier: EvreRoIdentifier,
                override val namedDeviceId: NamedDeviceId,
                override val sensorySootheFeatureState: SensorySootheFeatureState,
                // Specific
                val batteryStatus: LevelState,
            ) : SoothingDeviceState

            data class Carina(
                override val isConnected: Boolean,
                override val evreRoIdentifier: EvreRoIdentifier,
                override val namedDeviceId: NamedDeviceId,
                override val sensorySootheFeatureState: SensorySootheFeatureState,
            ) : SoothingDeviceState

            data class Lyra(
                override val isConnected: Boolean,
                override val evreRoIdentifier: EvreRoIdentifier,
                override val namedDeviceId: NamedDeviceId,
                override val sensorySootheFeatureState: SensorySootheFeatureState,
                // Specific
                val batteryStatus: LevelState,
            ) : SoothingDeviceState

            /**
             * playingSceneType, playingSceneId and timer are separate fields, and nothing here
             * makes them agree with one another.
             */
            data class SensorySootheFeatureState(
                val isNightLightOn: Boolean,
                val playingSceneType: EvreRoScene.SceneType?,
                val playingSceneId: EvreRoSceneId?,
                val isPresetPlaying: Boolean,
                val timer: PlayingTimer,
            )

            /**
             * TargetTime holds an absolute Instant, so the time remaining depends on the clock
             * when it is read: a target of 10:30 read at 10:20 leaves ten minutes.
             */
            sealed interface PlayingTimer {
                data object InfiniteMode : PlayingTimer
                data object NotPlaying : PlayingTimer
                data class TargetTime(
                    val playingTargetTime: Instant,
                ) : PlayingTimer
            }
        }
    }

    /**
     * playingSceneIds is a set used for membership checks; nothing requires its ids to appear in
     * favoriteScenes.
     */
    data class FavoritesSection(
        val favoriteScenes: ImmutableList<EvreRoScene>,
        val playingSceneIds: ImmutableSet<EvreRoSceneId>,
        val isEnabled: Boolean,
    )

    /**
     * This object has no fields, so whether the field holding it is null or non-null is the only
     * information it gives.
     */
    data object InviteFamilyMemberBanner

    data object GoogleAssistantTutorialBanner
}
