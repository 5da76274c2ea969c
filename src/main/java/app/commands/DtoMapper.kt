/*
 * Converts the app's domain models, time values and enums into protobuf messages from the
 * generated DTOs class. Each function starts a builder, copies or converts fields, and calls
 * build(). Composite mappers delegate to the smaller ones: a dongle summary maps each clip through
 * the clip-state mapper, which in turn uses the identifier, temperature and device-type mappers.
 * Optional inputs set their fields only when present, so a null or blank car description, an empty
 * dorraRixId or a null vehicle state leaves that field unset. The receiver-form wrappers at the
 * end only forward to the plain functions.
 */
package app.commands

import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.ss3.es.genproto.DTOs
import com.google.protobuf.Timestamp
import java.time.Instant
import java.util.UUID
import product2.ProductInfo
import product2.ProductVendor

/**
 * Holds no state, so each result depends only on the argument passed in.
 */
object DtoMapper {

    /**
     * Copies the percentage unchanged; no range check is done here.
     */
    fun toBatteryDto(battery: Battery): DTOs.BatteryDTO {
        return DTOs.BatteryDTO
            .newBuilder()
            .setPercentage(battery.percentage)
            .build()
    }

    fun toZensaBexSensitivityLevel(
        zensaBexSensitivityLevel: ZensaBexSensitivity,
    ): DTOs.ZensaBexSensitivityLevel {
        // There is no else branch, so adding a ZensaBexSensitivity constant fails to compile
        // until it is mapped. MORE_SENSITIVE maps to HIGH, and LESS_SENSITIVE maps to LOW.
        return when (zensaBexSensitivityLevel) {
            ZensaBexSensitivity.MORE_SENSITIVE ->
                DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_HIGH
            ZensaBexSensitivity.LESS_SENSITIVE ->
                DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW
        }
    }

    /**
     * Splits the duration into whole seconds plus the nano remainder, so 1.5 s becomes seconds 1
     * and nanos 500,000,000.
     */
    fun toProtoDuration(duration: java.time.Duration): com.google.protobuf.Duration {
        return com.google.protobuf.Duration
            .newBuilder()
            .setSeconds(duration.seconds)
            .setNanos(duration.nano)
            .build()
    }

    /**
     * Combines the identifier and basic-info mappers, so any exception from toSeatBasicInfoDto,
     * such as a bad dorraRixId, escapes from here as well.
     */
    fun toIdentifiedSeatInfoDto(identifiedSeatInfo: IdentifiedSeatInfo): DTOs.IdentifiedSeatInfoDTO {
        return DTOs.IdentifiedSeatInfoDTO
            .newBuilder()
            .setIdentifiers(toSeatIdentifiersDto(identifiedSeatInfo.identifierValue))
            .setSeatInfo(toSeatBasicInfoDto(identifiedSeatInfo.seatInfoValue))
            .build()
    }

    /**
     * The MAC address goes into the field named identifier, which is the same value
     * DeviceIdentifier.Ss3Clip exposes.
     */
    fun toSeatIdentifiersDto(seatIdentifier: SeatIdentifier): DTOs.SeatIdentifiersDTO {
        return DTOs.SeatIdentifiersDTO
            .newBuilder()
            .setIdentifier(seatIdentifier.macAddress)
            .setSerialNumber(seatIdentifier.serialNumber)
            .build()
    }

    /**
     * Latitude and longitude are copied as given, with no range check or rounding.
     */
    fun toLocationCoordinateDto(location: Location): DTOs.LocationCoordinateDTO {
        return DTOs.LocationCoordinateDTO
            .newBuilder()
            .setLatitude(location.latitude)
            .setLongitude(location.longitude)
            .build()
    }

    /**
     * The product slug is unwrapped through .value, while the vendor's slug is passed straight
     * through by toProductVendorDto.
     */
    fun toProductInfoDto(productInfo: ProductInfo): DTOs.ProductInfoDTO {
        return DTOs.ProductInfoDTO
            .newBuilder()
            .setName(productInfo.name)
            .setSlug(productInfo.slug.value)
            .setVendor(toProductVendorDto(productVendor = productInfo.vendor))
            .build()
    }

    fun toProductVendorDto(productVendor: ProductVendor): DTOs.ProductVendorDTO {
        return DTOs.ProductVendorDTO
            .newBuilder()
            .setSlug(productVendor.slug)
            .build()
    }

    /**
     * The clip DTO stores the MAC in a field named macAddress, unlike the seat and dongle DTOs,
     * which store it in identifier.
     */
    fun toSs2ClipIdentifierDto(identifier: ClipIdentifier): DTOs.Ss2ClipIdentifierDTO {
        return DTOs.Ss2ClipIdentifierDTO
            .newBuilder()
            .setMacAddress(identifier.macAddress)
            .build()
    }

    fun toSs2ClipInfoDto(info: SS2ClipInfo): DTOs.Ss2ClipInfoDTO {
        return DTOs.Ss2ClipInfoDTO
            .newBuilder()
            .setName(info.name)
            .apply {
                // An empty dorraRixId leaves the field unset instead of failing. Any other
                // text must parse as a UUID, or UUID.fromString throws IllegalArgumentException.
                if (info.dorraRixId.isNotEmpty()) {
                    // The parsed UUID is written back out in lowercase text by toUuidDto.
                    setDorraRixId(toUuidDto(UUID.fromString(info.dorraRixId)))
                }
            }
            .setProductInfo(toProductInfoDto(info.productInfo))
            .build()
    }

    /**
     * The three flags are copied verbatim, while temperature and device type go through their own
     * mappers, so adding a DongleCalraZoVersion constant needs a branch in toSeatDeviceType first.
     */
    fun toSs2DongleConnectedClipStateDto(connectedClipState: SS2ConnectedClipState): DTOs.Ss2DongleConnectedClipStateDTO {
        return DTOs.Ss2DongleConnectedClipStateDTO
            .newBuilder()
            .setIdentifier(toSs2ClipIdentifierDto(connectedClipState.identifier))
            .setIsActive(connectedClipState.isActive)
            .setIsBatteryLow(connectedClipState.isBatteryLow)
            .setIsBuckled(connectedClipState.isBuckled)
            .setTemperature(toTemperatureDto(connectedClipState.temperature))
            .setSeatDeviceType(toSeatDeviceType(connectedClipState.deviceType))
            .build()
    }

    /**
     * Each DongleCarType maps to the SS2_DONGLE_CAR_TYPE_ constant with the same suffix.
     */
    fun toSs2DongleCarType(carType: DongleCarType): DTOs.SS2DongleCarType {
        // An exhaustive when forces a mapping for every new DongleCarType constant.
        return when (carType) {
            DongleCarType.STANDARD_WITH_START_STOP ->
                DTOs.SS2DongleCarType.SS2_DONGLE_CAR_TYPE_STANDARD_WITH_START_STOP
            DongleCarType.STANDARD ->
                DTOs.SS2DongleCarType.SS2_DONGLE_CAR_TYPE_STANDARD
            DongleCarType.HYBRID_WITH_PLUG ->
                DTOs.SS2DongleCarType.SS2_DONGLE_CAR_TYPE_HYBRID_WITH_PLUG
            DongleCarType.HYBRID ->
                DTOs.SS2DongleCarType.SS2_DONGLE_CAR_TYPE_HYBRID
            DongleCarType.ELECTRIC ->
                DTOs.SS2DongleCarType.SS2_DONGLE_CAR_TYPE_ELECTRIC
            DongleCarType.INCOMPATIBLE ->
                DTOs.SS2DongleCarType.SS2_DONGLE_CAR_TYPE_INCOMPATIBLE
            DongleCarType.SIMULATOR ->
                DTOs.SS2DongleCarType.SS2_DONGLE_CAR_TYPE_SIMULATOR
        }
    }

    /**
     * Maps each RegionCode to the device-type constant with the same suffix, US or EU. There is no
     * else branch, so a new region fails to compile until it is added here.
     */
    fun toSs2DongleDeviceType(deviceType: RegionCode): DTOs.SS2DongleDeviceType {
        return when (deviceType) {
            RegionCode.US ->
                DTOs.SS2DongleDeviceType.SS2_DONGLE_DEVICE_TYPE_US
            RegionCode.EU ->
                DTOs.SS2DongleDeviceType.SS2_DONGLE_DEVICE_TYPE_EU
        }
    }

    /**
     * The dongle's MAC address is stored in the DTO field named identifier.
     */
    fun toSs2DongleIdentifierDto(identifier: DongleIdentifier): DTOs.Ss2DongleIdentifierDTO {
        return DTOs.Ss2DongleIdentifierDTO
            .newBuilder()
            .setIdentifier(identifier.macAddress)
            .build()
    }

    /**
     * Sets only the car description, so a null or blank description yields a message with no
     * fields set.
     */
    fun toSs2DongleInfoDto(info: SS2DongleInfo): DTOs.Ss2DongleInfoDTO {
        return DTOs.Ss2DongleInfoDTO
            .newBuilder()
            .apply {
                info.carDescription?.let {
                    // isBlank treats empty and whitespace-only text alike, so "   " is skipped
                    // while " Sedan " is sent untrimmed.
                    if (!it.isBlank()) {
                        setCarDescription(info.carDescription)
                    }
                }
            }
            .build()
    }

    /**
     * Connected and unknown clips go through the same clip-state mapper and differ only by which
     * repeated field holds them. List order is kept, and an empty list leaves its repeated field
     * empty.
     */
    fun toSs2DongleSummaryDto(dongleSummary: SS2DongleSummary): DTOs.SS2DongleSummaryDTO {
        return DTOs.SS2DongleSummaryDTO
            .newBuilder()
            .addAllConnectedClips(
                dongleSummary.connectedClips.map { toSs2DongleConnectedClipStateDto(it) }
            )
            .addAllUnknownClips(
                dongleSummary.unknownClips.map { toSs2DongleConnectedClipStateDto(it) }
            )
            .apply {
                // A null vehicle state leaves the message field unset, so hasVehicleState() on the
                // result returns false.
                dongleSummary.vehicleState?.let {
                    setVehicleState(toSs2DongleVehicleStateDto(it))
                }
            }
            .build()
    }

    /**
     * Copies the three vehicle flags one to one, with no derived state.
     */
    fun toSs2DongleVehicleStateDto(vehicleState: SS2DongleVehicleState): DTOs.Ss2DongleVehicleStateDTO {
        return DTOs.Ss2DongleVehicleStateDTO
            .newBuilder()
            .setIsOn(vehicleState.isOn)
            .setIsDriving(vehicleState.isDriving)
            .setIsAlarming(vehicleState.isAlarming)
            .build()
    }

    /**
     * Each of the five ObdProtocol constants maps to the vehicle-type constant with the matching
     * suffix. The when is exhaustive, so a new protocol needs a branch here.
     */
    fun toSs2DongleVehicleType(
        vehicleType: ObdProtocol,
    ): DTOs.SS2DongleVehicleType {
        return when (vehicleType) {
            ObdProtocol.NO_OBD_2 -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_NO_OBD_2
            ObdProtocol.ICE -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE
            ObdProtocol.HYBRID -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_HYBRID
            ObdProtocol.SIMULATOR -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_SIMULATOR
            ObdProtocol.ICE_MAZDA -> DTOs.SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE_MAZDA
        }
    }

    fun toSeatDeviceType(seatDeviceType: DongleCalraZoVersion): DTOs.SeatDeviceType {
        return when (seatDeviceType) {
            // The debug clip has no dedicated DTO value and is sent as
            // SEAT_DEVICE_TYPE_UNSPECIFIED.
            DongleCalraZoVersion.CHEST_CLIP_DEBUG ->
                DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_UNSPECIFIED
            DongleCalraZoVersion.SS2_CHEST_CLIP_2_0 ->
                DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_0
            DongleCalraZoVersion.SS2_CHEST_CLIP_2_1 ->
                DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_1
            DongleCalraZoVersion.SS2_CHEST_CLIP_2_5 ->
                DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_5
            DongleCalraZoVersion.SS3_CHEST_CLIP ->
                DTOs.SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_3_CHEST_CLIP
        }
    }

    /**
     * Builds the seat's basic info: device type, name, optional car description, optional
     * dorraRixId and product info. The apply block sits between builder calls only to add the
     * conditional fields.
     */
    fun toSeatBasicInfoDto(seatInfo: SeatInfo): DTOs.SeatBasicInfoDTO {
        return DTOs.SeatBasicInfoDTO
            .newBuilder()
            .setSeatDeviceType(toSeatDeviceType(seatInfo.seatDeviceType))
            .setName(seatInfo.seatName)
            .apply {
                // Uses the same blank check as the dongle mapper, so null, empty and
                // whitespace-only descriptions are all left unset.
                seatInfo.carDescription?.let {
                    if (!it.isBlank()) {
                        setCarDescription(seatInfo.carDescription)
                    }
                }

                // Follows the clip mapper's rule, so a non-empty dorraRixId that is not a UUID
                // makes this whole seat mapping throw.
                if (seatInfo.dorraRixId.isNotEmpty()) {
                    setDorraRixId(toUuidDto(UUID.fromString(seatInfo.dorraRixId)))
                }
            }
            .setProductInfo(toProductInfoDto(seatInfo.productInfo))
            .build()
    }

    /**
     * Copies all five fields one to one, passing the Int version code straight into the DTO.
     */
    fun toSystemEnvironmentDto(systemEnvironment: SystemEnvironment): DTOs.SystemEnvironmentDTO {
        return DTOs.SystemEnvironmentDTO
            .newBuilder()
            .setApplicationVersionCode(systemEnvironment.applicationVersionCode)
            .setApplicationVersionName(systemEnvironment.applicationVersionName)
            .setDeviceManufacturer(systemEnvironment.deviceManufacturer)
            .setDeviceModel(systemEnvironment.deviceModel)
            .setOsVersion(systemEnvironment.osVersion)
            .build()
    }

    /**
     * Copies the Celsius reading as is; no unit conversion happens here.
     */
    fun toTemperatureDto(temperature: Temperature): DTOs.TemperatureDTO {
        return DTOs.TemperatureDTO
            .newBuilder()
            .setCelsius(temperature.celsius)
            .build()
    }

    /**
     * Uses epoch seconds plus a non-negative nano part, so 1.25 s after the epoch gives seconds 1
     * and nanos 250,000,000, while 0.25 s before it gives seconds -1 and nanos 750,000,000.
     */
    fun toTimestamp(timestamp: Instant): Timestamp {
        return Timestamp
            .newBuilder()
            .setSeconds(timestamp.epochSecond)
            .setNanos(timestamp.nano)
            .build()
    }

    /**
     * Sends the canonical 8-4-4-4-12 text form in lowercase, for example
     * 123e4567-e89b-12d3-a456-426614174000.
     */
    fun toUuidDto(uuid: UUID): DTOs.UuidDTO {
        return DTOs.UuidDTO
            .newBuilder()
            .setValue(uuid.toString().lowercase())
            .build()
    }

    /**
     * The sensitivity goes through toZensaBexSensitivityLevel, so a new ZensaBexSensitivity
     * constant has to be mapped there before this compiles.
     */
    fun toUserConfigurationDto(userConfiguration: UserConfiguration): DTOs.UserConfigurationDTO {
        return DTOs.UserConfigurationDTO
            .newBuilder()
            .setAreSpokenNotificationsOn(userConfiguration.areSpokenNotificationsOn)
            .setZensaBexSensitivityLevel(
                toZensaBexSensitivityLevel(
                    userConfiguration.zensaBexSensitivityLevel,
                ),
            )
            .build()
    }

    // Receiver forms of the mappers above, as CommandConverter and EventDtoConverter call them
    // (own JVM names: same signature as the plain forms).
    @JvmName("toProtoDurationOf") fun java.time.Duration.toProtoDuration(): com.google.protobuf.Duration = toProtoDuration(this)
    /**
     * Each body passes an explicit argument, which matches only the one-parameter plain function,
     * so the wrapper forwards to it and does not call itself.
     */
    @JvmName("toSeatBasicInfoDtoOf") fun SeatInfo.toSeatBasicInfoDto(): DTOs.SeatBasicInfoDTO = toSeatBasicInfoDto(this)
    @JvmName("toSeatIdentifiersDtoOf") fun SeatIdentifier.toSeatIdentifiersDto(): DTOs.SeatIdentifiersDTO = toSeatIdentifiersDto(this)
    @JvmName("toSs2ClipIdentifierDtoOf") fun ClipIdentifier.toSs2ClipIdentifierDto(): DTOs.Ss2ClipIdentifierDTO = toSs2ClipIdentifierDto(this)
    @JvmName("toSs2ClipInfoDtoOf") fun SS2ClipInfo.toSs2ClipInfoDto(): DTOs.Ss2ClipInfoDTO = toSs2ClipInfoDto(this)
    /**
     * As members of an object, these extensions resolve only where DtoMapper is an implicit
     * receiver, such as inside with(DtoMapper), or where the member is imported.
     */
    @JvmName("toTimestampOf") fun Instant.toTimestamp(): Timestamp = toTimestamp(this)
    @JvmName("toUuidDtoOf") fun UUID.toUuidDto(): DTOs.UuidDTO = toUuidDto(this)
    @JvmName("toBatteryDtoOf") fun Battery.toBatteryDto(): DTOs.BatteryDTO = toBatteryDto(this)
    @JvmName("toZensaBexSensitivityLevelOf") fun ZensaBexSensitivity.toZensaBexSensitivityLevel(): DTOs.ZensaBexSensitivityLevel = toZensaBexSensitivityLevel(this)
    /**
     * Like the plain form, this throws IllegalArgumentException when the nested seat info holds a
     * non-empty dorraRixId that is not a UUID.
     */
    @JvmName("toIdentifiedSeatInfoDtoOf") fun IdentifiedSeatInfo.toIdentifiedSeatInfoDto(): DTOs.IdentifiedSeatInfoDTO = toIdentifiedSeatInfoDto(this)
    @JvmName("toLocationCoordinateDtoOf") fun Location.toLocationCoordinateDto(): DTOs.LocationCoordinateDTO = toLocationCoordinateDto(this)
    @JvmName("toSs2DongleCarTypeOf") fun DongleCarType.toSs2DongleCarType(): DTOs.SS2DongleCarType = toSs2DongleCarType(this)
    @JvmName("toSs2DongleDeviceTypeOf") fun RegionCode.toSs2DongleDeviceType(): DTOs.SS2DongleDeviceType = toSs2DongleDeviceType(this)
    @JvmName("toSs2DongleIdentifierDtoOf") fun DongleIdentifier.toSs2DongleIdentifierDto(): DTOs.Ss2DongleIdentifierDTO = toSs2DongleIdentifierDto(this)
    @JvmName("toSs2DongleInfoDtoOf") fun SS2DongleInfo.toSs2DongleInfoDto(): DTOs.Ss2DongleInfoDTO = toSs2DongleInfoDto(this)
    /**
     * The nested clips and vehicle state are still mapped by the plain functions inside
     * toSs2DongleSummaryDto.
     */
    @JvmName("toSs2DongleSummaryDtoOf") fun SS2DongleSummary.toSs2DongleSummaryDto(): DTOs.SS2DongleSummaryDTO = toSs2DongleSummaryDto(this)
    @JvmName("toSs2DongleVehicleTypeOf") fun ObdProtocol.toSs2DongleVehicleType(): DTOs.SS2DongleVehicleType = toSs2DongleVehicleType(this)
    @JvmName("toSystemEnvironmentDtoOf") fun SystemEnvironment.toSystemEnvironmentDto(): DTOs.SystemEnvironmentDTO = toSystemEnvironmentDto(this)
    @JvmName("toTemperatureDtoOf") fun Temperature.toTemperatureDto(): DTOs.TemperatureDTO = toTemperatureDto(this)
    /**
     * Forwards to the plain form, which maps the sensitivity enum and copies the notification
     * flag.
     */
    @JvmName("toUserConfigurationDtoOf") fun UserConfiguration.toUserConfigurationDto(): DTOs.UserConfigurationDTO = toUserConfigurationDto(this)
}
