/*
 * Maps a predefined scene's string id to the Android string resource used for its display name.
 * Matching is an exact, case-sensitive comparison on the id. Any id not listed falls back to the
 * unknown-scene name, so a new predefined scene shows that label until it gets its own branch.
 */
package scenes

import com.pelrano.selterix.feature.evrero.ui.R
import evrero.EvreRoScene

/**
 * NIGHTLIGHT is the only id whose resource lies outside the predefine_scene_name group; it reuses
 * the general night-light string.
 */
public fun EvreRoScene.SceneType.PredefinedType.sceneNameRes(): Int =
    when (id) {
        "SOOTHING_STATIC" -> R.string.soothing_handle_predefine_scene_name_soothing_static
        "WHISPERING_WINDS" -> R.string.soothing_handle_predefine_scene_name_whispering_winds
        "PLAYFUL_FUN" -> R.string.soothing_handle_predefine_scene_name_playful_fun
        "BARNYARD_BASH" -> R.string.soothing_handle_predefine_scene_name_barnyard_bash
        "RAINYDAY_RETREAT" -> R.string.soothing_handle_predefine_scene_name_rainyday_retreat
        "NIGHTLIGHT" -> R.string.soothing_handle_night_light
        "CHIRPING_CRICKETS" -> R.string.soothing_handle_predefine_scene_name_chirping_crickets
        "CALMING_CONTRAST" -> R.string.soothing_handle_predefine_scene_name_calming_contrast
        "CAMPFIRE_COMFORT" -> R.string.soothing_handle_predefine_scene_name_campfire_comfort
        "SPLISH_SPLASH" -> R.string.soothing_handle_predefine_scene_name_splish_splash
        "HAPPY_DAY" -> R.string.soothing_handle_predefine_scene_name_happy_day
        "STARRY_NIGHT" -> R.string.soothing_handle_predefine_scene_name_starry_night
        "GARDEN_PARTY" -> R.string.soothing_handle_predefine_scene_name_garden_party
        "DREAMLAND" -> R.string.soothing_handle_predefine_scene_name_dreamland
        "SOFT_DRUMS" -> R.string.soothing_handle_predefine_scene_name_soft_drums
        else -> R.string.soothing_handle_predefine_scene_name_unknown
    }
