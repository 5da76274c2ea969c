package app.lighting.state

/** Whether a soothing peripheral shows its night light, as read from its settings. */
enum class NightLightStatus {
    ON,
    OFF,
    UNKNOWN,
}
