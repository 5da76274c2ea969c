/*
 * Maps each of the four voice commands to its PromptType.
 */
package app.prompt

import app.voice.VoiceCommand

fun VoiceCommand.toPromptType(): PromptType {
    // The when has no else branch, so a new VoiceCommand won't compile until it is mapped here.
    return when (this) {
        VoiceCommand.PlayLatest -> PromptType.PLAY_LAST_SCENE
        VoiceCommand.StopPlaying -> PromptType.STOP_SCENE
        VoiceCommand.TurnOnNightLight -> PromptType.NIGHT_LIGHTS_ON
        VoiceCommand.TurnOffNightLight -> PromptType.NIGHT_LIGHTS_OFF
    }
}
