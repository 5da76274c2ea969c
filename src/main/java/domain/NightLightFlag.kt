package domain

/** Whether the night-light feature is enabled in the remote config. */
typealias NightLightFlag = app.voice.Effect
