package domain

/** Plays a scene on a soothing handle. */
typealias SceneStarter = app.voice.Launcher
