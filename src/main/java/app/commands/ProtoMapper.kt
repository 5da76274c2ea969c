/*
 * Turns protobuf-generated messages and enums into the app's domain values, one stateless function
 * per message type inside a singleton object. Composite mappers build on the leaf ones: seat info
 * goes through identifiers, basic info, device kind and product info, and a dongle summary maps
 * every connected and unknown clip through the clip-state mapper and adds a vehicle state only
 * when one is set. Enum mappers throw on unspecified or unrecognized constants, with a few
 * exceptions: seat device kind sends unspecified to a debug value, seat status folds those cases
 * into an abnormal status, and the nullable car-type mapper returns null for unspecified. The
 * receiver forms at the end only delegate to the plain functions. No state is held, so calls may
 * come in any order.
 */
package app.commands

import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.ss3.es.genproto.DTOs
import com.pelrano.selterix.ss3.es.genproto.DTOs.BatteryDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ZensaBexSensitivityLevel
import com.pelrano.selterix.ss3.es.genproto.DTOs.LocationCoordinateDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ProductInfoDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ProductVendorDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleCarType
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleDeviceType
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleSummaryDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleVehicleType
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatBasicInfoDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatDeviceType
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatIdentifiersDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatStateDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatStatusDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2ClipIdentifierDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2ClipInfoDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2DongleConnectedClipStateDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2DongleIdentifierDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2DongleInfoDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2DongleVehicleStateDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SystemEnvironmentDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.TemperatureDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.UserConfigurationDTO
import com.google.protobuf.Timestamp
import product2.ProductInfo
import product2.ProductVendor
import java.time.Instant
import java.util.UUID

/**
 * Maps protobuf DTOs to domain models.
 */
object ProtoMapper {

    /**
     * Builds the instant from whole epoch seconds plus the nanosecond part, which
     * Instant.ofEpochSecond normalizes; for example seconds 10 and nanos 500000000 give 10.5
     * seconds after the epoch. A value outside Instant's range makes it throw DateTimeException.
     */
    fun toInstant(timestamp: Timestamp): Instant {
        return Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos.toLong())
    }

    /**
     * The sensitivity level goes through toZensaBexSensitivity, so a message whose level is
     * unspecified or unrecognized fails the whole conversion with NotImplementedError instead of
     * giving a partial configuration.
     */
    fun toUserConfiguration(userConfiguration: UserConfigurationDTO): UserConfiguration {
        return UserConfiguration(
            zensaBexSensitivityLevel = ProtoMapper.toZensaBexSensitivity(
                userConfiguration.zensaBexSensitivityLevel
            ),
            areSpokenNotificationsOn = userConfiguration.areSpokenNotificationsOn
        )
    }

    /**
     * UUID.fromString throws IllegalArgumentException when the text is not in the hyphenated UUID
     * form, and this mapper does not catch it.
     */
    fun toUuid(uuid: DTOs.UuidDTO): UUID = UUID.fromString(uuid.value)

    /**
     * The percentage is passed through unchanged, with no range check here.
     */
    fun toBattery(protoBattery: BatteryDTO): Battery {
        return Battery(percentage = protoBattery.percentage)
    }

    /**
     * Only HIGH and LOW have domain values. NotImplementedError extends Error rather than
     * Exception, so a caller that catches only Exception will not stop it.
     */
    fun toZensaBexSensitivity(zensaBexSensitivityLevel: ZensaBexSensitivityLevel): ZensaBexSensitivity {
        return when (zensaBexSensitivityLevel) {
            ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_HIGH -> {
                ZensaBexSensitivity.MORE_SENSITIVE
            }

            ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW -> {
                ZensaBexSensitivity.LESS_SENSITIVE
            }

            ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_UNSPECIFIED,
            ZensaBexSensitivityLevel.UNRECOGNIZED -> {
                throw NotImplementedError("Unknown ZensaBexSensitivityLevel")
            }
        }
    }

    /**
     * Zero seconds means absent, and any other count, negative ones included, means present with
     * that duration; for example 45 gives Present(45) and 0 gives Absent.
     */
    fun toChildPresence(durationSeconds: Int): ChildPresence {
        return if (durationSeconds == 0) {
            ChildPresence.Absent
        } else {
            ChildPresence.Present(durationSeconds)
        }
    }

    /**
     * java.time.Duration.ofSeconds normalizes the nanosecond adjustment, so seconds -1 with nanos
     * -500000000 gives a duration of -1.5 seconds.
     */
    fun toDuration(duration: com.google.protobuf.Duration): java.time.Duration = java.time.Duration
        .ofSeconds(
            duration.seconds,
            duration.nanos.toLong()
        )

    /**
     * Pairs the identifiers with the basic info. The basic-info half can throw on an unrecognized
     * device type or an unparseable dorraRixId, and when it does this mapper throws too.
     */
    fun toIdentifiedSeatInfo(identifiedSeatInfo: DTOs.IdentifiedSeatInfoDTO): IdentifiedSeatInfo {
        return IdentifiedSeatInfo(
            identifierValue = toSeatIdentifiers(
                protoIdentifier = identifiedSeatInfo.identifiers
            ),
            seatInfoValue = toSeatBasicInfo(identifiedSeatInfo.seatInfo)
        )
    }

    /**
     * The DTO's identifier field becomes the macAddress; no format check is done on it.
     */
    fun toSeatIdentifiers(protoIdentifier: SeatIdentifiersDTO): SeatIdentifier {
        return SeatIdentifier(
            macAddress = protoIdentifier.identifier,
            serialNumber = protoIdentifier.serialNumber
        )
    }

    /**
     * Latitude and longitude are copied without any range check.
     */
    fun toLocationCoordinate(locationCoordinate: LocationCoordinateDTO): Location {
        return Location(
            latitude = locationCoordinate.latitude,
            longitude = locationCoordinate.longitude
        )
    }

    /**
     * The slug is wrapped in ProductSlug and the vendor comes from the nested message. With
     * generated protobuf getters, an unset vendor reads as its default instance, so it yields a
     * default-valued vendor and no error.
     */
    fun toProductInfo(productInfo: ProductInfoDTO): ProductInfo {
        return ProductInfo(
            name = productInfo.name,
            slug = ProductSlug(productInfo.slug),
            vendor = toProductVendor(productInfo.vendor)
        )
    }

    fun toProductVendor(productVendorDTO: ProductVendorDTO): ProductVendor {
        return ProductVendor(productVendorDTO.slug)
    }

    /**
     * Only the MAC address is carried over.
     */
    fun toClipIdentifier(identifier: Ss2ClipIdentifierDTO): ClipIdentifier {
        return ClipIdentifier(
            macAddress = identifier.macAddress
        )
    }

    /**
     * hasDorraRixId guards the UUID parse; an unset message would not hold a parseable UUID.
     * When the field is absent, the result holds an empty string rather than null.
     */
    fun toClipInfo(info: Ss2ClipInfoDTO): SS2ClipInfo {
        return SS2ClipInfo(
            name = info.name,
            dorraRixId = if (info.hasDorraRixId()) {
                // UUID.toString writes lowercase hex, so the stored id is the normalized form of
                // the parsed value and may not match the original text character for character.
                ProtoMapper.toUuid(info.dorraRixId).toString()
            } else {
                ""
            },
            productInfo = ProtoMapper.toProductInfo(info.productInfo),
        )
    }

    /**
     * The device type goes through toSeatDeviceKind, so an unrecognized type throws here; the
     * temperature is read through the generated getter, so an unset temperature maps from the
     * default message.
     */
    fun toConnectedClipState(connectedClipState: Ss2DongleConnectedClipStateDTO): SS2ConnectedClipState {
        return SS2ConnectedClipState(
            identifier = ProtoMapper.toClipIdentifier(connectedClipState.identifier),
            isActive = connectedClipState.isActive,
            isBatteryLow = connectedClipState.isBatteryLow,
            isBuckled = connectedClipState.isBuckled,
            temperature = ProtoMapper.toTemperature(connectedClipState.temperature),
            deviceType = ProtoMapper.toSeatDeviceKind(connectedClipState.seatDeviceType)
        )
    }

    /**
     * Seven known car types map one to one onto the domain enum.
     */
    fun toDongleCarType(carType: SS2DongleCarType): DongleCarType {
        return when (carType) {
            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_STANDARD -> {
                DongleCarType.STANDARD
            }

            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_STANDARD_WITH_START_STOP -> {
                DongleCarType.STANDARD_WITH_START_STOP
            }

            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_HYBRID_WITH_PLUG -> {
                DongleCarType.HYBRID_WITH_PLUG
            }

            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_HYBRID -> {
                DongleCarType.HYBRID
            }

            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_ELECTRIC -> {
                DongleCarType.ELECTRIC
            }

            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_INCOMPATIBLE -> {
                DongleCarType.INCOMPATIBLE
            }

            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_SIMULATOR -> {
                DongleCarType.SIMULATOR
            }

            SS2DongleCarType.SS2_DONGLE_CAR_TYPE_UNSPECIFIED,
            SS2DongleCarType.UNRECOGNIZED -> {
                // Error, not Exception, is thrown, and the message names the offending constant.
                throw Error("Unknown SS2 dongle car type: $carType!")
            }
        }
    }

    fun toDongleCarTypeOrNull(type: SS2DongleCarType?): DongleCarType? {
        if (type == null) {
            return null
        }
        if (type == SS2DongleCarType.SS2_DONGLE_CAR_TYPE_UNSPECIFIED) {
            return null
        }
        return toDongleCarType(type)
    }

    /**
     * The dongle device type is read as a region: US or EU.
     */
    fun toDongleDeviceType(deviceType: SS2DongleDeviceType): RegionCode {
        return when (deviceType) {
            SS2DongleDeviceType.SS2_DONGLE_DEVICE_TYPE_US -> {
                RegionCode.US
            }

            SS2DongleDeviceType.SS2_DONGLE_DEVICE_TYPE_EU -> {
                RegionCode.EU
            }

            SS2DongleDeviceType.SS2_DONGLE_DEVICE_TYPE_UNSPECIFIED,
            SS2DongleDeviceType.UNRECOGNIZED -> {
                throw Error("Unknown SS2 dongle device type: $deviceType!")
            }
        }
    }

    /**
     * Wraps the identifier string without checking it.
     */
    fun toDongleIdentifier(identifier: Ss2DongleIdentifierDTO): DongleIdentifier {
        return DongleIdentifier(identifier.identifier)
    }

    fun toDongleInfo(
        info: Ss2DongleInfoDTO,
    ): SS2DongleInfo {
        return SS2DongleInfo(
            carDescription = info.carDescription?.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Connected and unknown clips go through the same clip-state mapper, and each list keeps the
     * message's order. Any clip with an unrecognized device type makes the whole summary throw.
     */
    fun toDongleSummary(dongleSummary: SS2DongleSummaryDTO): SS2DongleSummary {
        return SS2DongleSummary(
            connectedClips = dongleSummary.connectedClipsList.map {
                ProtoMapper.toConnectedClipState(it)
            },
            unknownClips = dongleSummary.unknownClipsList.map {
                ProtoMapper.toConnectedClipState(it)
            },
            vehicleState = if (dongleSummary.hasVehicleState()) {
                ProtoMapper.toVehicleState(dongleSummary.vehicleState)
            } else {
                null
            }
        )
    }

    fun toVehicleState(vehicleState: Ss2DongleVehicleStateDTO): SS2DongleVehicleState {
        // The arguments are positional, so their order (isOn, isDriving, isAlarming) must match
        // the constructor's parameter order; swapping them would compile and mislabel the flags.
        return SS2DongleVehicleState(
            vehicleState.isOn,
            vehicleState.isDriving,
            vehicleState.isAlarming
        )
    }

    /**
     * Five vehicle types map to OBD protocols; UNKNOWN is rejected along with unspecified and
     * unrecognized.
     */
    fun toVehicleType(vehicleType: SS2DongleVehicleType): ObdProtocol {
        return when (vehicleType) {
            SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_NO_OBD_2 -> {
                ObdProtocol.NO_OBD_2
            }

            SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE -> {
                ObdProtocol.ICE
            }

            SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_HYBRID -> {
                ObdProtocol.HYBRID
            }

            SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_SIMULATOR -> {
                ObdProtocol.SIMULATOR
            }

            SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_ICE_MAZDA -> {
                ObdProtocol.ICE_MAZDA
            }

            SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_UNSPECIFIED,
            SS2DongleVehicleType.SS2_DONGLE_VEHICLE_TYPE_UNKNOWN,
            SS2DongleVehicleType.UNRECOGNIZED -> {
                throw Error("Unknown SS2 dongle vehicle type: $vehicleType!")
            }
        }
    }

    /**
     * dorraRixId is guarded with hasDorraRixId for the same reason as in toClipInfo.
     */
    fun toSeatBasicInfo(
        seatBasicInfo: SeatBasicInfoDTO,
    ): SeatInfo {
        return SeatInfo(
            seatName = seatBasicInfo.name,
            carDescription = seatBasicInfo.carDescription,
            seatDeviceType = ProtoMapper.toSeatDeviceKind(seatBasicInfo.seatDeviceType),
            dorraRixId = if (seatBasicInfo.hasDorraRixId()) {
                ProtoMapper.toUuid(seatBasicInfo.dorraRixId).toString()
            } else {
                ""
            },
            productInfo = ProtoMapper.toProductInfo(seatBasicInfo.productInfo),
        )
    }

    /**
     * Unlike the other enum mappers, UNSPECIFIED does not throw here; it maps to CHEST_CLIP_DEBUG.
     * Only UNRECOGNIZED throws, as NotImplementedError.
     */
    fun toSeatDeviceKind(seatDeviceType: SeatDeviceType): DongleCalraZoVersion {
        return when (seatDeviceType) {
            SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_3_CHEST_CLIP -> {
                DongleCalraZoVersion.SS3_CHEST_CLIP
            }

            SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_0 -> {
                DongleCalraZoVersion.SS2_CHEST_CLIP_2_0
            }

            SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_1 -> {
                DongleCalraZoVersion.SS2_CHEST_CLIP_2_1
            }

            SeatDeviceType.SEAT_DEVICE_TYPE_SENSOR_SAFE_2_CHEST_CLIP_2_5 -> {
                DongleCalraZoVersion.SS2_CHEST_CLIP_2_5
            }

            SeatDeviceType.SEAT_DEVICE_TYPE_UNSPECIFIED -> {
                DongleCalraZoVersion.CHEST_CLIP_DEBUG
            }

            SeatDeviceType.UNRECOGNIZED -> throw NotImplementedError()
        }
    }

    fun toSeatState(seatState: SeatStateDTO): SeatState {
        // Precondition: the state must have its calrazo field set, or an Error is thrown before
        // any field is mapped. The calrazo value itself is not read in this function.
        if (!seatState.hasCalraZo()) {
            throw Error("This function must be called with seat state with calrazo")
        }
        return SeatState(
            status = ProtoMapper.toSeatStatus(seatState.status),
            childIsPresent = ProtoMapper.toChildPresence(seatState.childPresentInSec),
            temperature = ProtoMapper.toTemperature(seatState.temperature),
            battery = ProtoMapper.toBattery(seatState.battery),
            communicationCountdownInSeconds = seatState.communicationCountdownInSec,
            connectedDevicesCount = seatState.connectedDevicesCount
        )
    }

    /**
     * Only NORMAL gives a Normal status. Unspecified, error and unrecognized types all give
     * Abnormal, so this mapper never throws, and the status code is kept in both cases; for
     * example type ERROR with code 7 gives Abnormal(7).
     */
    fun toSeatStatus(status: SeatStatusDTO): SeatStatus {
        return when (status.type) {
            SeatStatusDTO.Type.SEAT_STATUS_NORMAL -> {
                SeatStatus.Normal(
                    code = status.code
                )
            }

            SeatStatusDTO.Type.SEAT_STATUS_UNSPECIFIED,
            SeatStatusDTO.Type.SEAT_STATUS_ERROR,
            SeatStatusDTO.Type.UNRECOGNIZED -> {
                SeatStatus.Abnormal(
                    code = status.code
                )
            }
        }
    }

    /**
     * Every field is copied one for one from the message, with no conversion.
     */
    fun toSystemEnvironment(metadata: SystemEnvironmentDTO): SystemEnvironment {
        return SystemEnvironment(
            applicationVersionCode = metadata.applicationVersionCode,
            applicationVersionName = metadata.applicationVersionName,
            deviceManufacturer = metadata.deviceManufacturer,
            deviceModel = metadata.deviceModel,
            osVersion = metadata.osVersion
        )
    }

    /**
     * The Celsius value is passed positionally and unchanged.
     */
    fun toTemperature(protoTemperature: TemperatureDTO): Temperature {
        return Temperature(
            protoTemperature.celsius
        )
    }

    // Receiver forms of the mappers above, as CommandMapper calls them
    // (own JVM names: same signature as the plain forms).
    @JvmName("toInstantOf") fun Timestamp.toInstant(): Instant = toInstant(this)
    /**
     * Each receiver form calls its plain counterpart with this as the argument, so both forms give
     * the same result and throw the same errors.
     */
    @JvmName("toUuidOf") fun DTOs.UuidDTO.toUuid(): UUID = toUuid(this)
    @JvmName("toZensaBexSensitivityOf") fun ZensaBexSensitivityLevel.toZensaBexSensitivity(): ZensaBexSensitivity = toZensaBexSensitivity(this)
    @JvmName("toDurationOf") fun com.google.protobuf.Duration.toDuration(): java.time.Duration = toDuration(this)
    @JvmName("toSeatIdentifiersOf") fun SeatIdentifiersDTO.toSeatIdentifiers(): SeatIdentifier = toSeatIdentifiers(this)
    @JvmName("toClipIdentifierOf") fun Ss2ClipIdentifierDTO.toClipIdentifier(): ClipIdentifier = toClipIdentifier(this)
    @JvmName("toClipInfoOf") fun Ss2ClipInfoDTO.toClipInfo(): SS2ClipInfo = toClipInfo(this)
    @JvmName("toSeatBasicInfoOf") fun SeatBasicInfoDTO.toSeatBasicInfo(): SeatInfo = toSeatBasicInfo(this)
    @JvmName("toUserConfigurationOf") fun UserConfigurationDTO.toUserConfiguration(): UserConfiguration = toUserConfiguration(this)
    @JvmName("toIdentifiedSeatInfoOf") fun DTOs.IdentifiedSeatInfoDTO.toIdentifiedSeatInfo(): IdentifiedSeatInfo = toIdentifiedSeatInfo(this)
    @JvmName("toDongleIdentifierOf") fun Ss2DongleIdentifierDTO.toDongleIdentifier(): DongleIdentifier = toDongleIdentifier(this)
    @JvmName("toDongleInfoOf") fun Ss2DongleInfoDTO.toDongleInfo(): SS2DongleInfo = toDongleInfo(this)
    @JvmName("toDongleSummaryOf") fun SS2DongleSummaryDTO.toDongleSummary(): SS2DongleSummary = toDongleSummary(this)
    @JvmName("toVehicleTypeOf") fun SS2DongleVehicleType.toVehicleType(): ObdProtocol = toVehicleType(this)
    @JvmName("toDongleDeviceTypeOf") fun SS2DongleDeviceType.toDongleDeviceType(): RegionCode = toDongleDeviceType(this)
    @JvmName("toDongleCarTypeOf") fun SS2DongleCarType.toDongleCarType(): DongleCarType = toDongleCarType(this)
    /**
     * The receiver is nullable, so this can be called on a null value and then returns null, as
     * the plain form does.
     */
    @JvmName("toDongleCarTypeOrNullOf") fun SS2DongleCarType?.toDongleCarTypeOrNull(): DongleCarType? = toDongleCarTypeOrNull(this)
    @JvmName("toLocationCoordinateOf") fun LocationCoordinateDTO.toLocationCoordinate(): Location = toLocationCoordinate(this)
    /**
     * The receiver form keeps the calrazo precondition, because it only delegates to toSeatState.
     */
    @JvmName("toSeatStateOf") fun SeatStateDTO.toSeatState(): SeatState = toSeatState(this)
    @JvmName("toSystemEnvironmentOf") fun SystemEnvironmentDTO.toSystemEnvironment(): SystemEnvironment = toSystemEnvironment(this)
    /**
     * Like the other receiver forms, this one adds no logic beyond delegation.
     */
    @JvmName("toTemperatureOf") fun TemperatureDTO.toTemperature(): Temperature = toTemperature(this)
}
