package app.voice

/** An assistant command for the soothing handles. */
sealed interface VoiceCommand {
    data object PlayLatest : VoiceCommand

    data object StopPlaying : VoiceCommand

    data object TurnOffNightLight : VoiceCommand

    data object TurnOnNightLight : VoiceCommand
}
