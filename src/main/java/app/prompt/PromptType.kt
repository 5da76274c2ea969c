package app.prompt

/** The assistant prompts for the soothing handles, as analytics names them. */
enum class PromptType(val value: String) {
    PLAY_LAST_SCENE("play last scene"),
    STOP_SCENE("stop scene"),
    NIGHT_LIGHTS_ON("night lights on"),
    NIGHT_LIGHTS_OFF("night lights off"),
}
