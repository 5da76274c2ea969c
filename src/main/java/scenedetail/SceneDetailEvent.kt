/*
 * Lists every action the scene editor can report. Taps on dismiss, save, photo and the two
 * previews are argument-free objects, and each editable field has a data class carrying the newly
 * chosen value, so the handler can replace that one field without reading the rest of the editor.
 */
package scenedetail

import evrero.Brightness
import evrero.LightMode
import evrero.SceneCategory
import evrero.SceneDuration
import evrero.SceneIconItem
import evrero.SoundEffect
import evrero.Volume

/**
 * A user action on the scene editor, sent by drawSceneDetail and handled by SceneDetailScreen.
 */
sealed interface SceneDetailEvent {
    data object DismissClick : SceneDetailEvent
    data object SaveClick : SceneDetailEvent
    data object PhotoClick : SceneDetailEvent
    data object LightPreviewClick : SceneDetailEvent
    data object SoundPreviewClick : SceneDetailEvent
    data class NameChanged(val value: String) : SceneDetailEvent
    data class CategorySelected(val value: SceneCategory) : SceneDetailEvent
    data class DurationChanged(val value: SceneDuration) : SceneDetailEvent
    data class IconSelected(val value: SceneIconItem) : SceneDetailEvent
    /**
     * Carries only an image-backed seat, so a selected photo always has an image, the same type as
     * SceneOptions.selected.
     */
    data class PhotoSelected(val value: Seat.ImageBacked) : SceneDetailEvent
    data class SoundVolumeChanged(val value: Volume) : SceneDetailEvent
    data class BrightnessChanged(val value: Brightness) : SceneDetailEvent
    data class SoundEffectChanged(val value: SoundEffect) : SceneDetailEvent
    data class LightModeChanged(val value: LightMode) : SceneDetailEvent
}
