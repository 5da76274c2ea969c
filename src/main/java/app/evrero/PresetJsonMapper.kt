/*
 * Converts between JSON strings and scene values: a preset object, a list of scene ids, and the
 * text labels of two enums. Preset decoding reads a Gson JsonObject tree field by field. Blank
 * input, a JSON null or any missing or mis-shaped field makes it return one lazily built default
 * preset instead of throwing. Scene id lists are trimmed, and blank entries are dropped, both on
 * decode and on encode. Unknown named types fall back to CUSTOM, while unknown scene states throw.
 */
package app.evrero

import com.pelrano.selterix.feature.evrero.impl.exception.InvalidSerializablePresetJsonException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import logging.Logger
import app.evrero.Preset as SerializablePreset
import app.evrero.EvreRoScene.SceneType.SceneTypeKind
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoSceneId

class PresetJsonMapper(
    private val gson: Gson,
) {

    /**
     * Built on first use, then the same instance is returned for every blank or failed preset
     * decode.
     */
    private val presetDefault: SerializablePreset by lazy { createDefaultPreset() }

    private fun parseStringList(string: String): List<String> {
        // List::class.java alone loses the element type, so getParameterized builds List<String>
        // for Gson. Input that is not a JSON string array throws here, and deserializeStrings
        // catches it.
        val stringListType = TypeToken.getParameterized(List::class.java, String::class.java).type
        return gson.fromJson(string, stringListType)
    }

    private fun createDefaultPreset(): SerializablePreset = Preset.create().toDtoDevice(SceneDuration.fifteenMinutesInfinite)

    private fun serializeStringList(value: List<String>): String {
        return gson.toJson(value)
    }

    /**
     * Returns null both when the key is absent and when it holds JSON null, so the light variant
     * is left out in either case. A non-object value makes asJsonObject throw.
     */
    private fun JsonObject.optJsonObject(key: String): JsonObject? =
        this[key]?.takeUnless { it.isJsonNull }?.asJsonObject

    /**
     * A missing channel makes requireNotNull throw IllegalArgumentException, and a non-numeric
     * value makes asInt throw. Both end in the default preset.
     */
    private fun JsonObject.parseColor(): SerializablePreset.Color = SerializablePreset.Color(
        requireNotNull(get("red")).asInt,
        requireNotNull(get("green")).asInt,
        requireNotNull(get("blue")).asInt,
    )

    private fun JsonElement.parseColors(): List<SerializablePreset.Color> {
        return asJsonArray.map { jsonElement ->
            jsonElement.asJsonObject.parseColor()
        }
    }

    /**
     * Labels are compared exactly, so case matters. A miss is logged at debug level and yields
     * CUSTOM rather than failing.
     */
    fun parseNamedType(stringValue: String): SceneTypeKind = SceneTypeKind.values()
        .find { it.label == stringValue }
        .also {
            if (it == null) {
                Logger.d(IllegalArgumentException("Unknown named type: '$stringValue'."))
            }
        }
        ?: SceneTypeKind.CUSTOM

    fun getNamedTypeName(type: SceneTypeKind): String = type.label

    fun deserializePreset(stringValue: String): SerializablePreset {
        // Input such as "   " skips Gson and goes straight to the default.
        return if (stringValue.isBlank()) {
            presetDefault
        } else {
            try {
                // When Gson yields null, the return inside run exits the whole method with the
                // default, so the catch block is never reached.
                val jsonObject = gson.fromJson(stringValue, JsonObject::class.java)
                    ?: run {
                        Logger.d(InvalidSerializablePresetJsonException(stringValue))
                        return presetDefault
                    }
                // Each required key goes through requireNotNull and then a cast. Any failure
                // throws inside the try and falls through to the catch below.
                SerializablePreset(
                    presetNumber = requireNotNull(jsonObject["presetNumber"]).asInt,
                    song = requireNotNull(jsonObject["song"]).asJsonObject
                        .run { SerializablePreset.Song(rawValue = requireNotNull(this["rawValue"]).asInt) },
                    light = requireNotNull(jsonObject["light"]).asJsonObject.run {
                        // Each light variant is read on its own and may be present or null. The
                        // code does not check that exactly one of them is set.
                        SerializablePreset.Light(
                            off = optJsonObject("off")?.let { SerializablePreset.Light.Off },
                            uniformColor = optJsonObject("uniformColor")?.let { uniformColorJson ->
                                SerializablePreset.Light.UniformColor(
                                    color = requireNotNull(
                                        uniformColorJson["color"],
                                    ).asJsonObject.parseColor(),
                                )
                            },
                            pattern = optJsonObject("pattern")?.let { patternJson ->
                                SerializablePreset.Light.Pattern(
                                    colors = requireNotNull(patternJson["palette"]).parseColors(),
                                )
                            },
                            gradient = optJsonObject("gradient")?.let { gradientJson ->
                                SerializablePreset.Light.Gradient(
                                    colors = requireNotNull(gradientJson["palette"]).parseColors(),
                                )
                            },
                            mirrored = optJsonObject("mirrored")?.let { mirroredJson ->
                                SerializablePreset.Light.Mirrored(
                                    colors = requireNotNull(mirroredJson["palette"]).parseColors(),
                                )
                            },
                            effect = optJsonObject("effect")?.let { effectJson ->
                                SerializablePreset.Light.Effect(
                                    effectNumber = requireNotNull(effectJson["effectNumber"]).asInt,
                                    speed = requireNotNull(effectJson["speed"]).asInt,
                                )
                            },
                            thickPattern = optJsonObject("thickPattern")?.let { patternJson ->
                                SerializablePreset.Light.ThickPattern(
                                    colors = requireNotNull(patternJson["palette"]).parseColors(),
                                )
                            },
                        )
                    },
                    brightness = requireNotNull(jsonObject["brightness"]).asJsonObject.run {
                        // Brightness, gain and timer each hold their integer inside a nested
                        // object under rawValue, for example {"rawValue":3}.
                        SerializablePreset.Brightness(
                            rawValue = requireNotNull(this["rawValue"]).asInt,
                        )
                    },
                    gain = requireNotNull(jsonObject["gain"]).asJsonObject.run { SerializablePreset.Gain(rawValue = requireNotNull(this["rawValue"]).asInt) },
                    timer = requireNotNull(jsonObject["timer"]).asJsonObject.run { SerializablePreset.Timer(rawValue = requireNotNull(this["rawValue"]).asInt) },
                )
            } catch (e: Exception) {
                // Catching Exception covers missing keys, wrong JSON kinds from as* casts and
                // malformed JSON alike. All of them are logged and yield the default.
                Logger.e(e, "Error while deserializing preset '$stringValue'.")
                presetDefault
            }
        }
    }

    fun serializePreset(preset: SerializablePreset): String {
        // The output uses Gson's reflective field layout. It decodes back only if that layout
        // yields the keys that deserializePreset reads.
        return gson.toJson(preset)
    }

    fun deserializeStrings(stringValue: String): SceneState.SceneHolder {
        return if (stringValue.isBlank()) {
            SceneState.SceneHolder(emptyList())
        } else {
            SceneState.SceneHolder(
                scenes = try {
                    // For example, ["a ", " ", "b"] becomes the ids "a" and "b".
                    parseStringList(stringValue)
                        .map { it.trim().toString() }
                        .filterNot(String::isBlank)
                        .map { EvreRoSceneId(it) }
                } catch (e: Exception) {
                    // Malformed input yields an empty holder, never a partial list.
                    Logger.e(e, "Cannot decode input '$stringValue'.")
                    emptyList()
                },
            )
        }
    }

    fun serializeStrings(holder: SceneState.SceneHolder): String {
        // Applies the same trimming and blank filtering as decoding, so blank ids are never
        // written out.
        return holder.scenes.map { scene -> scene.id.trim().toString() }
            .filterNot(String::isBlank)
            .run(::serializeStringList)
    }

    /**
     * Unlike parseNamedType, an unknown label throws IllegalStateException with this message
     * instead of falling back.
     */
    fun parseSceneState(stringValue: String): SceneState.SceneType = checkNotNull(
        SceneState.SceneType.values().find { it.value == stringValue },
    ) { "Unknown Scene state type: '$stringValue'." }

    fun getSceneStateName(type: SceneState.SceneType): String = type.value
}
