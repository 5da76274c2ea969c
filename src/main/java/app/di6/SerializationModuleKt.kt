/*
 * Defines the two qualified Json configurations that the data-source mappers and repositories
 * inject by name.
 */
package app.di6

import app.device.handle.registerSerializers
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

public fun serializationModule(): Module {
    return module {
        single(named("ixtaRenSettingsJson")) {
            Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                serializersModule = SerializersModule {
                    registerSerializers()
                }
                // For polymorphic values, the "type" property names the subclass to decode, and it
                // is written when encoding.
                classDiscriminator = "type"
            }
        }

        // Same lenient settings, but without the registered serializers or custom discriminator.
        single(named("apolloJsonObjectJson")) {
            Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
            }
        }
    }
}
