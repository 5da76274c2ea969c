/*
 * Defines a closed set of provider requests, each describing one tracking event about seats,
 * device types or ZensaBex entries. Singleton objects stand for events that carry no data, while
 * data classes carry the event's payload, so two requests with equal payloads compare equal.
 * Because the hierarchy is sealed, a when over TrackingRequest can cover every case without an
 * else branch.
 */
package app.selterix.command

import app.commands.ProviderRequest
import app.commands.SeatIdentifier
import app.soothing.mode.ProductSlug
import config.DeviceType2

public sealed class TrackingRequest : ProviderRequest {

  public object ZensaBexDismissedTrackingRequest : TrackingRequest()

    public data class CalraZoUnbuckledTrackingRequest(public val deviceType: DeviceType2) : TrackingRequest()

    /**
     * The duration is nullable, so a buckled-too-long event can be sent without a known length.
     */
    public data class DeviceBuckledTooLongTrackingRequest(public val duration: Int?, public val devicesTypes: List<DeviceType2>) : TrackingRequest()

    /**
     * The temperature is a whole number of degrees Celsius, so fractional readings cannot be
     * carried.
     */
    public data class CriticalTemperatureTrackingRequest(public val temperatureCelsius: Int, public val devicesTypes: List<DeviceType2>) : TrackingRequest()

  /**
   * Both coordinates are nullable, so a missing position is passed as null.
   */
  public data class FamilyZensaBexTrackingRequest(public val gpsLat: Double?, public val gpsLon: Double?) : TrackingRequest()

    public data class ZensaBexCanceledTrackingRequest(public val zensaBexId: String, public val devicesTypes: List<DeviceType2>) : TrackingRequest()

    public object ZensaBexRemovedTrackingRequest : TrackingRequest()

    /**
     * It has the same fields as the updated request, and only the type tells scheduling apart from
     * updating.
     */
    public data class ZensaBexScheduledTrackingRequest(
    public val zensaBexId: String,
    public val gpsLat: Double?,
    public val gpsLon: Double?,
    public val devicesTypes: List<DeviceType2>
  ) : TrackingRequest()

    public data class ZensaBexUpdatedTrackingRequest(
    public val zensaBexId: String,
    public val gpsLat: Double?,
    public val gpsLon: Double?,
    public val devicesTypes: List<DeviceType2>
  ) : TrackingRequest()

    public object ZensaBexLeftTrackingRequest : TrackingRequest()

  public data class ChooseCarDescriptionAlertTrackingRequest(public val carCount: Int) : TrackingRequest()

  public data class SS2CalraZoAddedTrackingRequest(public val model: String, public val slug: ProductSlug) : TrackingRequest()

    public data class SS3CalraZoAddedTrackingRequest(
        public val seatModel: String,
        public val seatSlug: ProductSlug,
        public val carDescription: String?
    ) : TrackingRequest()

    /**
     * The seatSlug may be null here, unlike in the added and updated seat requests.
     */
    public data class SS3CalraZoConnectionTrackingRequest(
    public val identifier: SeatIdentifier,
    public val seatSlug: ProductSlug?,
    public val isConnected: Boolean
  ) : TrackingRequest()

    public object SS3CalraZoAddedInstanceTrackingRequest : TrackingRequest()

    public data class SS3CalraZoUpdatedTrackingRequest(
        public val seatModel: String,
        public val seatSlug: ProductSlug,
        public val carDescription: String?
    ) : TrackingRequest()

    public object SS3CalraZoRemovedTrackingRequest : TrackingRequest()

    public object SS3CalraZoDisconnectedTrackingRequest : TrackingRequest()

    public object ZensaBexTimeoutTrackingRequest : TrackingRequest()
}
