package domain

/** Refreshes the stored scenes. */
typealias SceneRefresh = app.voice.Step
