/*
 * Connects NamedDevice to kotlinx.serialization: registerSerializers adds each subtype to a
 * serializers module under the NamedDevice base, and toJsonElement turns one device into a JSON
 * tree using that device's own serializer.
 */
package app.device.handle

import app.device.handle.NamedDevice.CarinaDevice
import app.device.handle.NamedDevice.CalraZo2Device
import app.device.handle.NamedDevice.CalraZo3Device
import app.device.handle.NamedDevice.LyraDevice
import app.device.handle.NamedDevice.PhoenixDevice
import app.device.handle.NamedDevice.EvreRoDevice
import app.device.handle.NamedDevice.SwingDevice
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

/**
 * Each subclass call pairs a subtype's class with its generated serializer, so a subtype left out
 * here is unknown to polymorphic encoding and decoding through a module built with this builder.
 */
internal fun SerializersModuleBuilder.registerSerializers() {
  polymorphic(
    baseClass = NamedDevice::class
  ) {
    subclass(CalraZo2Device::class, CalraZo2Device.serializer())
    subclass(CalraZo3Device::class, CalraZo3Device.serializer())
    subclass(EvreRoDevice::class, EvreRoDevice.serializer())
    subclass(SwingDevice::class, SwingDevice.serializer())
    subclass(CarinaDevice::class, CarinaDevice.serializer())
    subclass(PhoenixDevice::class, PhoenixDevice.serializer())
    subclass(LyraDevice::class, LyraDevice.serializer())
  }
}

/**
 * The when checks the runtime subtype with no else branch, so adding a NamedDevice subtype
 * requires a new branch here before this compiles.
 */
internal fun NamedDevice.toJsonElement(json: Json): JsonElement = when (this) {
  is CalraZo2Device -> json.encodeToJsonElement(serializer(), this)
  is CalraZo3Device -> json.encodeToJsonElement(CalraZo3Device.serializer(), this)
  is EvreRoDevice -> json.encodeToJsonElement(serializer(), this)
  is SwingDevice -> json.encodeToJsonElement(serializer(), this)
  is CarinaDevice -> json.encodeToJsonElement(serializer(), this)
  is PhoenixDevice -> json.encodeToJsonElement(serializer(), this)
  is LyraDevice -> json.encodeToJsonElement(serializer(), this)
}
